/*
 * Started service that downloads a video from a URL into the app's files/video folder on an
 * AsyncTask, then records the file in the database through taskDao. When the start intent carries
 * a contact, only that contact gets the file as its ringtone and is flagged personal. Without a
 * contact, every contact not flagged personal gets the file, and a setAsAll value of SetAsAll also
 * saves the path through the app preferences. Nothing is recorded when the download fails.
 */
package com.app.videoringtone.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import com.app.RoomsDB.DatabaseClient;
import com.app.model.ContactDTO;
import com.app.utils.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class FileDownLoadService extends Service {

    String fileName = "";
    String url;
    private static final String TAG = "FileDownLoadService";
    String setAsAll = "";
    ContactDTO contactDTO;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A start whose intent carries no extras downloads nothing.
        if(intent.getExtras()!=null){
            // url, fileName, setAsAll and contactDTO are service fields that each start sets
            // afresh. DownloadTask copies them when it is made, so a later start leaves a running
            // download's file, contact and choice alone.
            url = intent.getStringExtra("url");
            fileName = intent.getStringExtra("fileName");
            // Reset before reading, so a start without setAsAll or contact does not inherit the
            // previous start's values; this also means setAsAll never becomes null.
            setAsAll = "";
            contactDTO = null;
            if(intent.getStringExtra("setAsAll")!=null)
            setAsAll = intent.getStringExtra("setAsAll");
            if(intent.getSerializableExtra("contact")!=null)
            contactDTO = (ContactDTO) intent.getSerializableExtra("contact");
            Log.d(TAG, "onStartCommand: "+fileName+" / "+setAsAll+" / "+contactDTO);
            // Each start gets its own task; execute queues tasks on AsyncTask's shared serial
            // executor, so downloads run one at a time.
            new DownloadTask(this.url).execute();
        }
        // If the process dies, the service is not restarted, so a pending download is not retried.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }

    /**
     * Returns the downloaded file, or null when the download failed.
     */
    private File downloadFile(String url, String fileName) {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The folder is <filesDir>/video; mkdir creates only that last level.
        File files = new File(getFilesDir().getPath() + File.separator + "video" + File.separator);

        if (!files.exists()) {
            files.mkdir();
        }


        try {
            URL downloadUrl = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();

            // An existing file with the same name is overwritten.
            File putfile = new File(files, fileName);

            Log.d(TAG, "downloadFile: " + "path: " + putfile.getPath() + " / " + fileName);
            FileOutputStream fos = new FileOutputStream(putfile);

            InputStream is = connection.getInputStream();
            int len = 0;
            byte[] buffer = new byte[1024];
            // Writes whatever each read returns, at most 1024 bytes at a time, until read returns
            // -1 at the end of the stream.
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
            connection.disconnect();
            Log.d(TAG, "downloadFile: ");
            return putfile;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.d(TAG, "downloadFile: " + "MalformedURLException");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "downloadFile: " + "IOException");
        }
        return null;
    }


    /**
     * doInBackground downloads on a worker thread; onPostExecute then runs on the main thread and
     * does the database writes there.
     */
    private class DownloadTask extends AsyncTask<Void, Void, Void> {
        String url;
        // This start's values, taken from the service's fields when the task is made.
        String fileName = FileDownLoadService.this.fileName;
        String setAsAll = FileDownLoadService.this.setAsAll;
        ContactDTO contactDTO = FileDownLoadService.this.contactDTO;
        /**
         * Set in doInBackground and read in onPostExecute.
         */
        File putfile;

        public DownloadTask(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            putfile = downloadFile(url, fileName);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // putfile is null when the download failed.
            if (putfile != null && putfile.getPath() != null) {
                // Flagging the contact as personal keeps later for-all passes from replacing its
                // ringtone.
                if (contactDTO != null) {
                    Log.d(TAG, "onPostExecute: contact: "+contactDTO);

                    contactDTO.setPersonalRing(true);
                    contactDTO.setRingtone(putfile.getPath());
                    DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                            .taskDao()
                            .update(contactDTO);
                    // Done with this task's copy; a later start sets the service's own afresh.
                    contactDTO=null;
                }else {
                    // getAll runs twice, once for the count and once for the list; for example,
                    // with three contacts of which one is personal, two rows get the new path.
                    int size = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                            .taskDao()
                            .getAll().size();

                    Log.d(TAG, "setView: size: " + size);
                    if (size > 0) {
                        ArrayList<ContactDTO> contacts = new ArrayList<>();

                        contacts.addAll(DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                                .taskDao()
                                .getAll());

                        for (int i = 0; i < contacts.size(); i++) {

                            if (!contacts.get(i).isPersonalRing()) {

                                Log.d(TAG, "onPostExecute: ring status: " + contacts.get(i).isPersonalRing() + " / " + i);
                                contacts.get(i).setRingtone(putfile.getPath());
                                DatabaseClient.getInstance(getApplicationContext()).
                                        getAppDatabase().taskDao().update(contacts.get(i));


                            }
                        }
                        Log.d(TAG, "onPostExecute: ");
                    }

                    // Runs whether or not any contact exists, and only for SetAsAll in any letter
                    // case; the default empty string skips it.
                    if (setAsAll.equalsIgnoreCase("SetAsAll")) {
                        BaseApp.getInstance().getPreferences().saveUserData(putfile.getPath());
                    }
                }
                Log.d(TAG, "onPostExecute: Doneeeeeee: ");
            }
        }
    }
}
