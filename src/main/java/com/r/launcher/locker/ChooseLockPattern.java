/*
 * Drives the two-draw pattern setup as a small state machine held in uiStage. updateStage applies
 * each stage's texts, button states and grid mode, and the two footer buttons restart, cancel,
 * leave help or save depending on the stage. Saving writes chosenPattern in the grid's digit
 * encoding and finishes with RESULT_OK, while cancelling finishes with RESULT_CANCELED. The views
 * must be looked up before updateStage first runs, since it writes to all of them.
 */
package com.r.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressedCallback;
import unnamed.LauncherDataHelper;
import unnamed.PatternDisplayMode;
import unnamed.PatternStage;
import unnamed.TaskRunnable5;

/**
 * Sets the unlock pattern: drawn once, drawn again to confirm, then stored under
 * "pref_common_change_unlock_pattern", where UnlockPatternActivity reads it.
 */
public class ChooseLockPattern extends AppCompatActivity {
    public LockPatternView lockPatternView;
    public TextView headerText;
    public TextView footerText;
    public TextView footerLeftButton;
    public TextView footerRightButton;
    public PatternStage uiStage = PatternStage.Introduction;
    /**
     * Reset to null when the left button restarts; if it is still null when saved, patternToString
     * stores "".
     */
    public ArrayList chosenPattern;
    /**
     * Posted with a 2000 ms delay in the two Wrong stages and removed at the start of every
     * updateStage, so a run pending from the stage just left never fires in the next one.
     */
    public final Runnable clearPatternRunnable = new TaskRunnable5(this, 21);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseLockPattern.class));
    }

    /** Each cell as one digit, 1 to 9 row by row; "" for no pattern. */
    public static String patternToString(List pattern) {
        // This is the same encoding the grid uses to save its own state, so the two strings agree.
        return LockPatternView.patternToString(pattern);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_lock_pattern);
        headerText = (TextView) findViewById(R.id.headerText);
        footerText = (TextView) findViewById(R.id.footerText);
        footerLeftButton = (TextView) findViewById(R.id.footerLeftButton);
        footerRightButton = (TextView) findViewById(R.id.footerRightButton);
        lockPatternView = (LockPatternView) findViewById(R.id.lockPattern);
        // The pattern methods of this helper read only its target, whatever its type.
        lockPatternView.setOnPatternListener(new LauncherDataHelper(this, 0));
        // In the stages that hold or follow a drawn pattern this button restarts: the chosen
        // pattern is dropped and drawing begins again. In Introduction, HelpScreen and
        // FirstChoiceValid it cancels the whole screen instead.
        footerLeftButton.setOnClickListener(v -> {
            if (uiStage == PatternStage.ChoiceTooShort || uiStage == PatternStage.NeedToConfirm
                    || uiStage == PatternStage.ConfirmWrong || uiStage == PatternStage.ChoiceConfirmed) {
                chosenPattern = null;
                lockPatternView.clearPattern();
                updateStage(PatternStage.Introduction);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Only two stages act here: ChoiceConfirmed saves and HelpScreen goes back to
        // Introduction. updateStage leaves this button disabled in every other stage.
        footerRightButton.setOnClickListener(v -> {
            if (uiStage == PatternStage.ChoiceConfirmed) {
                saveChosenPatternAndFinish();
            } else if (uiStage == PatternStage.HelpScreen) {
                updateStage(PatternStage.Introduction);
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 0));
        // Runs last because it writes to every view found above.
        updateStage(PatternStage.Introduction);
    }

    /** Shows the texts and buttons of the stage and sets the pattern view for it. */
    public void updateStage(PatternStage stage) {
        uiStage = stage;
        lockPatternView.removeCallbacks(clearPatternRunnable);
        // These are the defaults for every stage, and the cases below override them: no footer
        // text, left button on, right button off, grid accepting touches.
        footerText.setText("");
        footerLeftButton.setEnabled(true);
        footerRightButton.setEnabled(false);
        lockPatternView.interactive = true;
        switch (stage) {
            case Introduction:
                headerText.setText(R.string.lockpattern_recording_intro_header);
                footerLeftButton.setText(android.R.string.cancel);
                footerRightButton.setText(R.string.lockpattern_continue_button_text);
                lockPatternView.clearPattern();
                break;
            case HelpScreen:
                headerText.setText(R.string.lockpattern_settings_help_how_to_record);
                footerRightButton.setText(android.R.string.ok);
                footerRightButton.setEnabled(true);
                // Help is read-only: the grid ignores touches until OK returns to Introduction.
                lockPatternView.interactive = false;
                break;
            case ChoiceTooShort:
                headerText.setText(R.string.lockpattern_recording_incorrect_too_short);
                footerLeftButton.setText(R.string.lockpattern_retry_button_text);
                // Shows the too-short drawing in the Wrong colour for two seconds before the
                // posted runnable runs.
                lockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
                lockPatternView.postDelayed(clearPatternRunnable, 2000);
                break;
            // FirstChoiceValid shares the NeedToConfirm screen. Both clear the first drawing so
            // the second one is drawn on an empty grid.
            case FirstChoiceValid:
            case NeedToConfirm:
                headerText.setText(R.string.lockpattern_need_to_confirm);
                footerLeftButton.setText(R.string.lockpattern_retry_button_text);
                footerRightButton.setText(R.string.lockpattern_confirm_button_text);
                lockPatternView.clearPattern();
                break;
            case ConfirmWrong:
                headerText.setText(R.string.lockpattern_need_to_unlock_wrong);
                footerLeftButton.setText(R.string.lockpattern_retry_button_text);
                footerRightButton.setText(R.string.lockpattern_confirm_button_text);
                lockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
                lockPatternView.postDelayed(clearPatternRunnable, 2000);
                break;
            case ChoiceConfirmed:
                headerText.setText(R.string.lockpattern_pattern_confirmed_header);
                footerLeftButton.setText(R.string.lockpattern_retry_button_text);
                footerRightButton.setText(R.string.lockpattern_confirm_button_text);
                footerRightButton.setEnabled(true);
                // The confirmed pattern stays shown and cannot be redrawn; only Retry or Confirm
                // act.
                lockPatternView.interactive = false;
                break;
        }
    }

    public void saveChosenPatternAndFinish() {
        // For example, the top row left to right and then the centre is stored as "1235". apply
        // writes in the background, and the screen finishes without waiting for it.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("pref_common_change_unlock_pattern", patternToString(chosenPattern)).apply();
        setResult(RESULT_OK);
        finish();
    }
}
