// Stand-in for AppCompat's AppCompatButton: a platform Button.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class AppCompatButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)
