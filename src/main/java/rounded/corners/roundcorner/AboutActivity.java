package rounded.corners.roundcorner;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import unnamed.ClickDispatcher;

/**
 * About page of the rounded-corner tool. Its rate row opens this app's store page
 * (ClickDispatcher action 0).
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corner_about);
        findViewById(R.id.corner_about_rate).setOnClickListener(new ClickDispatcher(this, 0));
    }
}
