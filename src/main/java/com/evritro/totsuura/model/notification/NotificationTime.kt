/*
 * Five fixed choices of when a notification is sent.
 */
package com.evritro.totsuura.model.notification

enum class NotificationTime {
    TODAY_AM_9,
    YESTERDAY_FM_6,
    YESTERDAY_AM_9,
    TWO_DAYS_AGO_FM_6,
    TWO_DAYS_AGO_AM_9;
}
