package com.solvonia.app.presentation.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.solvonia.app.presentation.scene.demoTest.DemoTestFragment
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment
import javax.inject.Inject

class AppFragmentFactory @Inject constructor():FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {

        // Only these three fragments are built here. Other names go to the default reflective path,
        // which needs a public no-argument constructor.
        return when (className) {
            PurchaseBonusesFragment::class.java.canonicalName -> PurchaseBonusesFragment()
            DemoTestFragment::class.java.canonicalName -> DemoTestFragment()
            PaymentCardsFragment::class.java.canonicalName -> PaymentCardsFragment.newInstance(null, null)
            else -> super.instantiate(classLoader, className)
        }
    }
}
