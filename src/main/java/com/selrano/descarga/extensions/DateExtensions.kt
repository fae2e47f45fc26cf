package com.selrano.descarga.extensions

import android.content.Context
import android.text.format.DateUtils
import com.selrano.descarga.R
import com.selrano.descarga.domain.constants.AppConstants
import com.selrano.descarga.domain.utils.logger.Timber
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("SameParameterValue")
private var defaultLocale: Locale = AppConstants.SPANISH_US_LOCALE

/**
 * Returns a formatted Date as "Month, Day, Year" with the first letter capitalized.
 */
fun Date.formattedDate(context: Context, locale: Locale = defaultLocale): String {
    val dateFormat = context.getString(R.string.date_pattern_full_month_day_year)
    // Only a lowercase first character is changed, using the locale's title-case rules; other
    // first characters are kept as they are.
    return this.asFormattedString(dateFormat, locale).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
}

/**
 * Returns a formatted Date as "Month, Day" with the first letter capitalized.
 */
fun Date.formattedShortDate(context: Context, locale: Locale = defaultLocale): String {
    val dateFormat = context.getString(R.string.date_pattern_full_month_day)
    return this.asFormattedString(dateFormat, locale).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
}

fun Date.extractYear(): String {
    // The calendar uses the device's default time zone, so the extracted fields follow local time
    // rather than UTC.
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.YEAR].toString()
}

fun Date.extractMonth(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.MONTH is zero-based, so January yields "0" and December "11".
    return calendar[Calendar.MONTH].toString()
}

fun Date.extractDayOfYear(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.DAY_OF_YEAR].toString()
}

fun Date.extractDayOfMonth(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    return calendar[Calendar.DAY_OF_MONTH].toString()
}

fun Date.extractDayOfWeek(): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
    return calendar[Calendar.DAY_OF_WEEK].toString()
}

fun Date.isToday(): Boolean = DateUtils.isToday(this.time)

/**
 * Returns a Date as a formatted string using the specified [format].
 *
 * If there is an error formatting the date, "N/A" returned instead.
 */
fun Date.asFormattedString(
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = defaultLocale
): String =
    try {
        val dateFormat = SimpleDateFormat(format, locale)
        // Collapses a period followed by whitespace into a bare period, so a formatted "p. m."
        // becomes "p.m.".
        val regex = "\\.\\s+".toRegex()
        dateFormat.format(this).replace(regex, ".")
    } catch (ex: IllegalArgumentException) {
        handleFormatError(ex)
    } catch (ex: ParseException) {
        handleFormatError(ex)
    }

/**
 * Logs [exception] as a warning and returns "N/A".
 */
private fun handleFormatError(exception: Exception): String {
    Timber.w(exception, "Date formatting fail")
    return "N/A"
}

/**
 * Returns a Date as a time string in the "h:mma" pattern, using the am/pm labels from [context] when given.
 * If there is an error formatting the date, "N/A" returned instead.
 */
fun Date.reducedHeroTime(context: Context?, locale: Locale = defaultLocale): String =
    try {
        // The symbols come from the device locale, while the pattern below uses [locale]; the
        // am/pm labels are overridden only when a context is given.
        val symbols = DateFormatSymbols(Locale.getDefault())

        context?.let {
            // The labels are uppercased so the compact "h:mma" pattern reads, for example,
            // "7:30PM".
            val amPmStrings = arrayOf(
                context.getString(R.string.time_am).uppercase(),
                context.getString(R.string.time_pm).uppercase()
            )
            symbols.amPmStrings = amPmStrings
        }

        val dateFormat =
            SimpleDateFormat("h:mma", locale).apply { dateFormatSymbols = symbols }
        val regex = "\\.\\s+".toRegex()
        dateFormat.format(this).replace(regex, ".")
    } catch (ex: IllegalArgumentException) {
        handleFormatError(ex)
    } catch (ex: ParseException) {
        handleFormatError(ex)
    }

fun Date.formatSportStartDateTime(
    context: Context?,
    locale: Locale = defaultLocale,
): String {
    val timeFormat = "h:mm a"
    val dateFormatted = this.formatSportStartDate(context, locale)

    val timeFormatted = this.asFormattedString(timeFormat)

    return "$dateFormatted \u00b7 $timeFormatted"
}

fun Date.formatSportStartDate(
    context: Context?,
    locale: Locale = defaultLocale,
): String {
    // Shows the localized "today" label for dates on the current day, otherwise the short month
    // and day; the result is uppercased.
    return (if (this.isToday()) {
        context?.getString(R.string.today)
    } else {
        context?.let {
            this.formattedShortDate(context, locale)
        }
    })?.uppercase().orEmpty()
}

// format Date as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC
fun Date.formatISO8601Extended(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    // The literal 'Z' suffix is only correct because the formatter is pinned to UTC.
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(this)
}

// try parse String into Date on format yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
fun String.parseISO8601Extended(): Date? {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // Input is read as UTC to match the literal 'Z'; text that doesn't match the pattern returns
    // null instead of throwing.
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    var date: Date? = null
    try {
        date = dateFormat.parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return date
}

// format Date as yyyy-MM-dd'T'HH:mm:ss
fun Date.formatISO8601(): String {
    // No time zone is set, so the output is in the device's default zone and carries no offset.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    return dateFormat.format(this)
}
