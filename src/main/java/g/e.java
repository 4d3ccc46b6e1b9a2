package g;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name PermissionsActivity extends; A(callback, contract) is
 * registerForActivityResult(contract, callback).
 */
public class e extends AppCompatActivity {
    public final <I, O> ActivityResultLauncher<I> A(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
