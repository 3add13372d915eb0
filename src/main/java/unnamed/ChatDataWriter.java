/*
 * Runs on its own thread: it makes sure CHATDATA.txt exists in the activity's feedback folder,
 * then reads its text into activity.chatData and sends message 300 to the activity's handler.
 */
package unnamed;

import android.os.Message;

import com.example.feedback_client.MainActivity;

public final class ChatDataWriter extends Thread 
{
  public final MainActivity activity;

  public ChatDataWriter(MainActivity mainActivity) 
  {
    activity = mainActivity;
  }

  @Override
  public final synchronized void run() 
  {
    MainActivity mainActivity = activity;
    // Creating the file first means the read below finds a file even on first run.
    AndroidUtils.createFileIfAbsent(AndroidUtils.getFeedbackFile(mainActivity, MainActivity.feedbackDir), "CHATDATA.txt");
    MainActivity current = activity;
    current.chatData = AndroidUtils.readFileText(AndroidUtils.getFeedbackFile(current, MainActivity.feedbackDir), "CHATDATA.txt");
    Message message = new Message();
    message.what = 300;
    activity.handler.sendMessage(message);
  }
}
