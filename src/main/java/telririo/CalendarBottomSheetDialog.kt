/*
 * Bottom sheet dialog with an explicit theme, dismissed by the calendar click listeners.
 */
package telririo

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class CalendarBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
