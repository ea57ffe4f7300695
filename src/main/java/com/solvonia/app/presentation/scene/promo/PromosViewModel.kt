/*
 * Supplies a fixed in-memory array of three promo entries and forwards back navigation to the
 * navigation manager. Nothing is loaded or refreshed, so promos() returns the same content for the
 * whole life of the instance.
 */
package com.solvonia.app.presentation.scene.promo

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import javax.inject.Inject

class PromosViewModel @Inject constructor(
        private val navigationManager: NavigationManager
) : BaseViewModel {


    /**
     * Each entry differs only in the discount figure in its title and description; the warning
     * text is identical for all three.
     */
    private var promosList = arrayOf(
            PromoUIModel(title="Знижка 50% на 2 VIP-місця",
                         desc="Обирай фільм, сеанс та місця з позначкою VIP. Під час оплати натисни «-50%».",
                         warning="Промокоди діють до кінця прокату фільмів тільки з твого акаунту. Та не діють у Планеті Кіно Forum Lviv."),
            PromoUIModel(title="Знижка 40% на 2 VIP-місця",
                         desc="Обирай фільм, сеанс та місця з позначкою VIP. Під час оплати натисни «-40%».",
                         warning="Промокоди діють до кінця прокату фільмів тільки з твого акаунту. Та не діють у Планеті Кіно Forum Lviv."),
            PromoUIModel(title="Знижка 30% на 2 VIP-місця",
                         desc="Обирай фільм, сеанс та місця з позначкою VIP. Під час оплати натисни «-30%».",
                         warning="Промокоди діють до кінця прокату фільмів тільки з твого акаунту. Та не діють у Планеті Кіно Forum Lviv.")
    )
    fun back() = navigationManager.back()

    /**
     * Returns the stored array itself, so the fragment and adapter share one instance with this
     * view model.
     */
    fun promos(): Array<PromoUIModel> {
        return promosList
    }

    /**
     * Every field is a var, so a mutated entry changes its data class equals and hashCode results.
     */
    data class PromoUIModel(
        var title: String,
        var desc: String,
        var warning: String,
    )
}
