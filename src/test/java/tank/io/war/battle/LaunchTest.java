/*
 * Checks under Robolectric that the package's launch intent names the player activity, then builds
 * that activity and reads back the game view's content description and the theme it was given.
 */
package tank.io.war.battle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  @Test
  public void theLaunchIntentOpensTheGameView() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals("com.unity3d.player.UnityPlayerActivity", intent.getComponent().getClassName());
    // The class is loaded from the name the intent carries, so the test follows whatever the
    // manifest declares; asSubclass throws ClassCastException if that class is not an Activity.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives create, start and resume, so onCreate has already installed the content view
    // before findViewById runs.
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    assertEquals(context.getString(R.string.game_view_content_description), activity.findViewById(R.id.unitySurfaceView).getContentDescription());
    assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
  }
}
