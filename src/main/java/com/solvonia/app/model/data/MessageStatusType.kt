/*
 * Three message status values: ALL, alongside READ and UNREAD.
 */
package com.solvonia.app.model.data

enum class MessageStatusType{
    ALL,
    READ,
    UNREAD
}
