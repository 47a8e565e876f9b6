/*
 * Shows the FAQ screen by inflating activity_faq and filling twelve TextViews, pairing each view
 * id with the string id at the same index in the parallel array.
 */
package com.lorvitor.realtimeweatherandforecast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class faq extends AppCompatActivity{
    /**
     * Both arrays must keep the same length and order, because the loop takes its count from this
     * array and uses it to index faqStringIds too.
     */
    private int[] faqTextViewIds = {R.id.faq1, R.id.faq2, R.id.faq3, R.id.faq4, R.id.faq5, R.id.faq6, R.id.faq7, R.id.faq8, R.id.faq9, R.id.faq10, R.id.faq11, R.id.faq12};
    private int[] faqStringIds = {R.string.faq1, R.string.faq2, R.string.faq3, R.string.faq4, R.string.faq5, R.string.faq6, R.string.faq7, R.string.faq8, R.string.faq9, R.string.faq10, R.string.faq11, R.string.faq12};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("F.A.Q RealTime Weather & Forecast");
        setContentView(R.layout.activity_faq);

        int length = faqTextViewIds.length;
        TextView textView;
        for (int i = 0; i < length; i++) {
            textView = (TextView) findViewById(faqTextViewIds[i]);
            textView.setText(faqStringIds[i]);
        }
    }
}
