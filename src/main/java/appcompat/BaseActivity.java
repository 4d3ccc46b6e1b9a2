package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity base that LanguagesActivity extends.
 */
public class BaseActivity extends AppCompatActivity {
}
