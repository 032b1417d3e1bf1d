/*
 * Renders a view to a PNG on external storage in the background, with a progress dialog shown on
 * the UI thread before the write and dismissed after it. The constructor grabs the view's drawing
 * cache. doInBackground writes it under a "Poster Maker" folder and records the file in
 * Contstants.filetosave. onPostExecute reports the result, asks the media scanner to index the
 * file and turns the cache off again.
 */
package galratia.postermakerfree;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public  class Save extends AsyncTask<Void,Void,String>{
    private  Bitmap imageToSave;
    private  File fileTosave;
    private View view;
    private ProgressDialog progressDialog;
    /**
     * The bitmap is captured here rather than in the background step, so this constructor must run
     * before execute, on the thread that owns the view.
     */
    public Save(View view){
        this.view=view;
        view.setDrawingCacheEnabled(true);
        this.imageToSave=view.getDrawingCache();
    }
    @Override
    protected void onPreExecute() {
        progressDialog=new ProgressDialog(view.getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Saving........");
        progressDialog.show();
    }
    @Override
    protected String doInBackground(Void... voids) {
        // mkdir creates only this last folder and its result is not checked, so a failure shows up
        // as an IOException when the stream opens.
        File posterDirectory=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"Poster Maker");
        if(! posterDirectory.exists()){
            posterDirectory.mkdir();
        }
        fileTosave=new File(posterDirectory,System.currentTimeMillis()+".png");
        String message=null;
        try (FileOutputStream outputStream=new FileOutputStream(fileTosave)) {
            imageToSave.compress(Bitmap.CompressFormat.PNG,100,outputStream);
            outputStream.flush();
            outputStream.close();
            Contstants.filetosave=fileTosave;
            message="Image Saved Successfully";
        }
        catch (IOException e){
            // On failure the toast shows the exception text, and Contstants.filetosave keeps
            // whatever value it had before.
            message=e.getMessage();
        }
        return message;
    }
    @Override
    protected void onPostExecute(String message) {
        progressDialog.dismiss();
        Toast.makeText(view.getContext(),message,Toast.LENGTH_SHORT).show();
        // The broadcast is sent even after a failed save, because fileTosave is assigned before
        // the write is attempted.
        view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileTosave)));
        view.setDrawingCacheEnabled(false);
    }
}
