// Stand-in for the ImageSelector library's gallery screen: lists the image files in the device's
// Pictures folders, the ones already selected ticked; a tap picks or unpicks one, "确定" returns the
// picked paths, the earlier ones with them.
package org.beahugs.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.beahugs.imagepicker.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    private final ArrayList<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 9);
        picked.addAll(getIntent().getStringArrayListExtra(ImageSelector.SELECTED));
        final ArrayList<String> images = new ArrayList<>();
        // Lists only the jpg, jpeg and png files directly inside these two folders, without their
        // subfolders, where the library reads the device's images from the media store.
        for (File dir : new File[]{getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = file.getName().toLowerCase();
                    if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                        images.add(file.getAbsolutePath());
                    }
                }
            }
        }
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        for (String path : picked) {
            list.setItemChecked(images.indexOf(path), true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (picked.remove(path)) {
                    return;
                }
                if (picked.size() >= max) {
                    list.setItemChecked(position, false);
                    return;
                }
                picked.add(path);
            }
        });
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, picked));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(confirm);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
