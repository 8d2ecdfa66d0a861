package cn.com.torrovo.signals.stsignal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R

/**
 * Edits the signature of the personal profile page: opens with the current one ("data") and hands
 * the edited text back as "description" with result code 5.
 */
class EditPersonalInfoActivity : AppCompatActivity() {

    companion object {

        fun createIntent(context: Context, data: String?): Intent =
            Intent(context, EditPersonalInfoActivity::class.java).putExtra("data", data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_personal_info)
        val etDescription = findViewById<EditText>(R.id.etDescription)
        etDescription.setText(intent.getStringExtra("data"))
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            setResult(5, Intent().putExtra("description", etDescription.text.toString().trim()))
            finish()
        }
    }
}
