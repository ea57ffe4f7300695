package com.solvonia.app.model.data

/**
 * Constants run in declared order; reordering them changes their ordinal values.
 */
enum class MasterPassStatus {
    UNREGISTERED, //карты не добавлены
    REGISTERED, //все карты в статусе linked=false, т.е. ни одна из них не используется в приложении
    LINKED // одна из карт привязана к приложению
}
