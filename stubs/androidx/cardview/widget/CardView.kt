// Stand-in for AndroidX CardView: a platform FrameLayout.
package androidx.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
