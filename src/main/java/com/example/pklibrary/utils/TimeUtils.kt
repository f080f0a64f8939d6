/*
 * Formats a count of seconds as days, hours, minutes and seconds, either with Chinese unit labels
 * or as zero-padded colon fields.
 */
package com.example.pklibrary.utils

object TimeUtils {

	fun formatSeconds(seconds: Long): String {
		var timeStr = "${seconds}秒"
		if (seconds > 60) {
			val second = seconds % 60
			val minute = seconds / 60
			// E.g. 3725 seconds is 62 minutes and 5 seconds, which then becomes 1 hour and 2
			// minutes, giving 1小时2分5秒.
			timeStr = minute.toString() + "分" + second + "秒"
			if (minute > 60) {
				val minute1 = minute % 60
				val hour = minute / 60
				timeStr = "$hour" + "小时" + minute1 + "分" + second + "秒"
				if (hour > 24) {
					val hour1 = hour % 24
					val day = hour / 24
					timeStr = "$day" + "天" + hour1 + "小时" + minute1 + "分" + second + "秒"
				}
			}
		}
		return timeStr
	}

	fun formatSeconds2(seconds: Long): String? {
		var timeStr: String? = seconds.toString() + ""
		if (seconds > 60) {
			val second = seconds % 60
			val minute = seconds / 60
			timeStr = getString(minute) + ":" + getString(second)
			if (minute > 60) {
				val minute1 = minute % 60
				val hour = minute / 60
				// The same 3725 gives 01:02:05, while small values stay unpadded, so 45 gives 45.
				timeStr = getString(hour) + ":" + getString(minute1) + ":" + getString(second)
				if (hour > 24) {
					val hour1 = hour % 24
					val day = hour / 24
					timeStr = getString(day) + "-" + getString(hour1) + ":" + getString(minute1) + ":" + getString(second)
				}
			}
		}
		return timeStr
	}

	private fun getString(l: Long): String {
		// Pads only single digits: 5 becomes 05.
		return if (l < 10) "0$l" else l.toString()
	}
}
