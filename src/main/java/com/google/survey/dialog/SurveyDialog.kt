/*
 * The view is built in code: optional title and question text, then a radio group of the answers,
 * then an OK button that the first selection enables. The survey travels as JSON in the fragment
 * arguments. newInstance writes it and onCreate parses it back, so it survives the fragment being
 * recreated.
 */
package com.google.survey.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.survey.ConfigSurvey
import com.google.survey.ProxSurveyConfig

/**
 * One question with one choice among the survey's answers. Submitting logs the answer, marks the
 * survey answered and closes the dialog; closing without an answer leaves it to be asked again.
 */
class SurveyDialog : DialogFragment() {

    /**
     * lateinit because a fragment needs a no-argument constructor. onCreate sets it before
     * onCreateView reads it.
     */
    private lateinit var config: ConfigSurvey

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = Gson().fromJson(requireArguments().getString(ARG_CONFIG), ConfigSurvey::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16dp converted to pixels: at density 2.0 this gives 32 px of padding on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val answers = RadioGroup(context)
        config.answers.forEachIndexed { index, answer ->
            answers.addView(RadioButton(context).apply {
                // A unique id lets the RadioGroup track which button is checked and keep the
                // choice single.
                id = View.generateViewId()
                // The index, not the text, identifies the answer, so two answers with the same
                // text stay distinct.
                tag = index
                text = answer
            })
        }
        val submit = Button(context).apply {
            text = getString(android.R.string.ok)
            isEnabled = false
        }
        // A radio group cannot be unchecked by tapping, so once enabled the button stays enabled.
        answers.setOnCheckedChangeListener { _, _ -> submit.isEnabled = true }
        submit.setOnClickListener {
            // checkedRadioButtonId is -1 while nothing is checked, and the lookup then gives null,
            // so the click is ignored.
            val checked = answers.findViewById<RadioButton>(answers.checkedRadioButtonId) ?: return@setOnClickListener
            onAnswer(config.answers[checked.tag as Int])
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            if (config.title.isNotEmpty()) addView(TextView(context).apply {
                text = config.title
                textSize = 18f
                gravity = Gravity.CENTER
            })
            if (config.question.isNotEmpty()) addView(TextView(context).apply { text = config.question })
            addView(answers)
            addView(submit)
        }
    }

    private fun onAnswer(answer: String) {
        Firebase.analytics.logEvent("survey_answer", Bundle().apply {
            putString("survey_id", config.id)
            putString("answer", answer)
        })
        // After this flag is stored, ProxSurveyConfig skips this survey id on every later call.
        ProxSurveyConfig.setAnswered(requireContext(), config.id)
        // Allowing state loss avoids an exception when the click arrives after the activity saved
        // its state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_CONFIG = "ARG_CONFIG"

        fun newInstance(config: ConfigSurvey): SurveyDialog = SurveyDialog().apply {
            arguments = Bundle().apply { putString(ARG_CONFIG, Gson().toJson(config)) }
        }
    }
}
