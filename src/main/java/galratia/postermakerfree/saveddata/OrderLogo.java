/*
 * Screen that only inflates order_layout; it has no logic beyond the standard activity setup.
 */
package galratia.postermakerfree.saveddata;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import galratia.postermakerfree.R;

public class OrderLogo extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_layout);

    }
}
