/*
 * Builds a texture picker. For each resource id in Contstants.textures it adds a 40 by 40
 * centre-cropped thumbnail, and tapping one paints the target TextView's text with that image.
 * Thumbnails come from UtilitiesFunction.getScaledBitmap, while each tap decodes the full
 * resource. Each loadTextures call appends a further set.
 */
package galratia.postermakerfree.textControls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galratia.postermakerfree.Contstants;
import galratia.postermakerfree.UtilitiesFunction;

public class TextureControl {
    public Context context;
    public TextView view = null;

    public TextureControl(Context context, TextView textView, LinearLayout linearLayout) {
        this.context = context;
        this.view = textView;
        this.layout = linearLayout;
    }

    public LinearLayout layout;

    public void loadTextures() {
        for (int i = 0; i < Contstants.textures.length; i++) {
            // A final copy, so each listener keeps its own texture index.
            final int img = i;
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(40, 40);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(3, 0, 3, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(), Contstants.textures[i]));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), Contstants.textures[img]);
                    // Tiled with REPEAT on both axes, so the pattern repeats over text wider or
                    // taller than the bitmap.
                    Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    // A software layer is set on the view before the shader is applied to its
                    // paint.
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    view.getPaint().setShader(shader);
                }
            });
            layout.addView(imageView);
        }
    }
}
