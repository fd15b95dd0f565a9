/*
 * Common base class for the app's activities, adding nothing to AppCompatActivity.
 */
package app.highlight.coverstory;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
