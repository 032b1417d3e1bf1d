/*
 * Lists every file in the external-storage folder "Poster Maker" as a thumbnail grid. A tap opens
 * MyCardsSlider at the tapped position.
 */
package galratia.postermakerfree.saveddata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import galratia.postermakerfree.R;

import java.io.File;

public class MyCards extends Activity implements AdapterView.OnItemClickListener {

    File[] totalFiles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_selector_layout);

        GridView gridView = findViewById(R.id.base_grid);


        totalFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Poster Maker").listFiles();
        // No folder yet (nothing saved) lists as null; the grid is then empty.
        if (totalFiles == null) totalFiles = new File[0];

        gridView.setAdapter(new GridViewAdapter(this, totalFiles));

        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, MyCardsSlider.class);
        // Only the index is passed; the slider lists the folder again and relies on the same
        // listing order so the index points at the same file.
        intent.putExtra("EXTRA_ITEM", position);
        startActivity(intent);
    }
}
