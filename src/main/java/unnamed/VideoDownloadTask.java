/*
 * Downloads a preview image and a video into a VideoWallpaper folder under the app's external
 * files directory on AsyncTask's background thread, and reports percent progress to a
 * DownloadProgressButton. onPreExecute puts the button into state 1 at zero progress.
 * doInBackground writes fileName.jpg, then fileName.mp4, and returns a result code. onPostExecute
 * turns that code into a toast and, after a fresh download, a download_video broadcast. Nothing
 * here sets context, activityRef, progressButton, fileName, imageUrl or videoUrl, and the execute
 * arguments are ignored, so all of these fields are read as the caller left them.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welrovan.videowallpaper.VideoPreviewActivity;
import com.welrovan.videowallpaper.view.DownloadProgressButton;
import com.r.launcher.cool.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public final class VideoDownloadTask extends AsyncTask<String, Integer, Integer> {
    public VideoPreviewActivity context;
    public String fileName;
    public String imageUrl;
    /**
     * Checked before downloading and again before showing results, so a finished or collected
     * activity is not used; context, by contrast, is held as a strong reference.
     */
    public WeakReference activityRef;
    public DownloadProgressButton progressButton;
    public String videoUrl;

    @Override
    public final Integer doInBackground(String[] strings) {
        VideoPreviewActivity activity = (VideoPreviewActivity) activityRef.get();
        // Returns early, without touching the network, when the activity is gone or finishing or
        // the task was cancelled.
        if ((activity == null || activity.isFinishing()) || isCancelled()) {
            return null;
        }

        String videoUrl = this.videoUrl;
        String imageUrl = this.imageUrl;
        // Every path shares this base; for example, fileName "a" gives …/VideoWallpaper/a.mp4 and
        // …/VideoWallpaper/a.jpg.
        String path=context.getExternalFilesDir(null).getPath()+"/";
        String videoPath= path+"VideoWallpaper"+File.separator+
                fileName+".mp4";
        String imagePath= path+"VideoWallpaper"+File.separator+
                fileName+".jpg";

        File file=new File(path+"VideoWallpaper"+File.separator);
        if(!file.exists()){
            file.mkdir();
        }

        // A failed preview image download does not stop the video download
        file=new File(imagePath);
        // The image is fetched only when it is not already on disk, and any exception is printed.
        if(!file.exists()){
            BufferedInputStream bis=null;
            OutputStream outputStream=null;
            try{
                URL myFileUrl=new URL(imageUrl);
                myFileUrl.openConnection().connect();
                bis=new BufferedInputStream(myFileUrl.openStream(),1024*8);
                file.createNewFile();
                outputStream=new FileOutputStream(file);
                byte buffer[]=new byte[1024];
                int len=0;
                while((len=bis.read(buffer))!=-1){
                    outputStream.write(buffer,0,len);
                }
                outputStream.flush();
                outputStream.close();
                bis.close();
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                IoHelper.closeQuietly(outputStream);
                IoHelper.closeQuietly(bis);
            }
        }

        file=new File(videoPath);
        // An existing video file returns code 0, shown as already downloaded, and its contents are
        // not checked.
        if(file.exists()){
            return 0;
        }
        BufferedInputStream bis=null;
        OutputStream outputStream=null;
        try{
            URL myFileUrl=new URL(videoUrl);
            URLConnection conn=myFileUrl.openConnection();
            conn.connect();

            long count=0;
            // getContentLength returns -1 when the length is unknown; then no progress is
            // published, but the copy still runs to the end.
            int totalBytes=conn.getContentLength();
            bis=new BufferedInputStream(myFileUrl.openStream(),1024*8);
            file.createNewFile();
            outputStream=new FileOutputStream(file);
            byte buffer[]=new byte[1024];
            int len=0;
            while((len=bis.read(buffer))!=-1){
                count+=len;
                if(totalBytes>0){
                    // count is a long, so count*100 stays exact for large files; for example, 512
                    // of 2048 bytes gives 25.
                    int progress=(int)((count*100)/totalBytes);
                    publishProgress(progress);
                }
                outputStream.write(buffer,0,len);
            }
            outputStream.flush();
            outputStream.close();
            bis.close();

            // Only after the full write is the file passed to the media scanner, and then code 1
            // is returned.
            Intent it=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri =Uri.fromFile(file);
            it.setData(uri);
            context.sendBroadcast(it);
            return 1;
        }catch(Exception e){
            e.printStackTrace();
            // On failure the partly written file is deleted, so a later run will not take it for a
            // finished download at the existence check above; code -1 reports the error.
            IoHelper.closeQuietly(outputStream);
            file.delete();
            return -1;
        }finally{
            IoHelper.closeQuietly(outputStream);
            IoHelper.closeQuietly(bis);
        }
    }

    @Override
    public final void onPostExecute(Integer result) {
        VideoPreviewActivity context=this.context;

        final Activity activity = (VideoPreviewActivity) activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Code -1 shows the error toast, 0 the already-existed toast, and 1 the success toast plus
        // a download_video broadcast limited to this app's package.
        switch(result){
            case -1:
                Toast.makeText(context,R.string.error,Toast.LENGTH_LONG).show();
                break;
            case 0:
                Toast.makeText(context,R.string.download_existed,Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context,R.string.download_success,Toast.LENGTH_LONG).show();
                Intent i = new Intent("download_video");
                i.setPackage(context.getPackageName());
                context.sendBroadcast(i);
                break;
        }
        super.onPostExecute(result);
    }

    @Override
    public final void onPreExecute() {
        // The button is set to state 1 at zero progress on the UI thread before the background
        // work starts.
        progressButton.setState(1);
        progressButton.setProgress(0);
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        if (isCancelled()) {
            return;
        }
        // doInBackground publishes only single values, and only those move the button; with two or
        // more values nothing is set, and a second value of -1 also skips the super call.
        if(values.length>1){
            if(values[1]==-1) return;
        }else{
            progressButton.setProgress(values[0]);
        }
        super.onProgressUpdate(values);
    }
}
