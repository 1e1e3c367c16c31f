// Stands in for the accessors the Kotlin Android Extensions plugin generated for R.layout.activity_kill_virus.
package kotlinx.android.synthetic.main.activity_kill_virus

import android.app.Activity
import android.view.View
import com.valnoto.posthaste.clear.R

val Activity.iv_virus_back: View
    get() = findViewById(R.id.iv_virus_back)

val Activity.rl_virus: View
    get() = findViewById(R.id.rl_virus)
