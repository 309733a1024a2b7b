package com.evritro.totsuura.model.exception

/**
 * カレンダー権限が必要例外
 */
class RequireCalendarPermissionException : Exception()
