/*
 * Works out how long remains until a date's next anniversary and turns that into localized text.
 * toTimeRemains reduces the date to months and days, and toLowDigits picks the digits that decide
 * the plural form. toHumanFormat then uses those digits to choose one of three string variants, or
 * a congratulation once no time remains.
 */
package com.solvonia.app.presentation.helper

import com.solvonia.app.R
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.scene.birthdayTicket.TimeRemains
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId

fun Date.toTimeRemains(today: LocalDate): TimeRemains {
    val initialDate = this
        .time.let {
            Instant.ofEpochMilli(it)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        }

    /**
     * Set date to next birthday
     * */
    val birthday = initialDate.withYear(today.year).let { date: LocalDate ->
        date.takeIf {
            // Only a date strictly after today counts; today itself is pushed a year ahead. For
            // example, with today on 10 March, a date on 5 March moves to next year.
            !it.isBefore(today) && !it.isEqual(today)
        } ?: date.plusYears(1)
    }

    // The next anniversary is at most one year away, so the years part is ignored. From 10 March
    // to 15 May gives 2 months and 5 days.
    val period = Period.between(today, birthday)

    val monthRemains = period.months
    val daysRemains = period.days
    // Months win over days: 2 months 5 days yields lowDigits 2. When the anniversary is today, the
    // period is exactly one year with 0 months and 0 days, so the default TimeRemains is returned.
    return when {
        monthRemains > 0 -> TimeRemains(monthRemains, daysRemains, monthRemains.toLowDigits())
        daysRemains > 0 -> TimeRemains(monthRemains, daysRemains, daysRemains.toLowDigits())
        else -> TimeRemains()
    }
}

/**
 * Get lower 1 digit or in case 11-19 get 2 digits
 *
 * @sample
 * 4.toLowDigits() = 4
 * 14.toLowDigits() = 14
 * 34.toLowDigits() = 4
 * */
fun Int.toLowDigits() = (this % 100).let { lower2Digits ->
    if (lower2Digits in 11..19) {
        // Teens keep both digits, since 11 to 19 take the plural form of 5 rather than that of 1
        // to 4; for example, 14 gives 14 but 21 gives 1.
        lower2Digits
    } else {
        this % 10
    }
}

/**
 * lowDigits selects the variant: 1 gives variant 1, and 2 to 4 give variant 2. Other values listed
 * give variant 3. When neither count is positive, the congratulation title is shown.
 */
fun TimeRemains.toHumanFormat(resourcesProvider: ResourcesProvider) = when {
    this.monthRemains > 0 -> {
        when (this.lowDigits) {
            1 -> resourcesProvider.getString(
                R.string.date_template_months_variant_1,
                this.monthRemains
            )
            2, 3, 4 -> resourcesProvider.getString(
                R.string.date_template_months_variant_2,
                this.monthRemains
            )
            0, 5, 6, 7, 8, 9, 11, 12 -> resourcesProvider.getString(
                R.string.date_template_months_variant_3,
                this.monthRemains
            )
            else -> throw IllegalArgumentException("Unhandled lowDigits: ${this.lowDigits}")
        }
    }
    this.daysRemains > 0 -> {
        when (this.lowDigits) {
            1 -> resourcesProvider.getString(R.string.date_template_days_variant_1, this.daysRemains)
            2, 3, 4 -> resourcesProvider.getString(
                R.string.date_template_days_variant_2,
                this.daysRemains
            )
            // Days can reach 11 to 19 as lowDigits, so the teens are listed here; any value
            // outside these lists throws.
            0, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> resourcesProvider.getString(
                R.string.date_template_days_variant_3,
                this.daysRemains
            )
            else -> throw IllegalArgumentException("Unhandled lowDigits: ${this.lowDigits}")
        }
    }
    else -> {
        resourcesProvider.getString(R.string.birthday_ticket_congratulation_title)
    }
}
