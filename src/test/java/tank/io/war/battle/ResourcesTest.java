/*
 * Runs resource checks under Robolectric against the generated R and BuildConfig classes. They
 * confirm that the build constants match the installed package, that every R field maps back to
 * its own type and entry, and that layouts, the options menu and the slide animations inflate. A
 * last test expects an unassigned ID to be refused. The shared context and resources fields are
 * created again for each test instance.
 */
package tank.io.war.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void buildConfigAgreesWithTheInstalledPackage() throws Exception {
    // Flags 0 asks for no extra sections; getPackageInfo throws NameNotFoundException if no
    // package has this ID.
    PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void everyFieldOfRResolvesToItsOwnTypeAndName() throws Exception {
    int count = 0;
    // getDeclaredClasses yields the nested holders such as R.string and R.id, and getInt(null)
    // works because their fields are static.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
        // Resource entry names may hold dots that become underscores in R field names, so the
        // entry name is converted the same way before comparing.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        count++;
      }
    }
    // Pins the total number of R fields, so adding or removing any resource makes this test fail
    // until 216 is updated.
    assertEquals(216, count);
  }

  @Test
  public void layoutsMenuAndAnimationsLoad() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(context);
    for (Field field : R.layout.class.getFields()) {
      // Inflating with a null root still builds the whole view tree, and the field name becomes
      // the failure message.
      assertNotNull(field.getName(), inflater.inflate(field.getInt(null), null));
    }
    // The anchor view is only needed by the constructor; it is never attached or shown.
    PopupMenu popup = new PopupMenu(context, new View(context));
    popup.inflate(R.menu.lunar_console_more_options_menu);
    Menu menu = popup.getMenu();
    assertEquals(4, menu.size());
    assertEquals(context.getString(R.string.lunar_console_more_menu_collapse), menu.findItem(R.id.lunar_console_menu_toggle_collapse).getTitle());
    assertEquals(context.getString(R.string.lunar_console_more_menu_move_resize), menu.findItem(R.id.lunar_console_menu_move_resize).getTitle());
    assertEquals(context.getString(R.string.lunar_console_more_menu_settings), menu.findItem(R.id.lunar_console_menu_settings).getTitle());
    assertEquals(context.getString(R.string.lunar_console_more_menu_help), menu.findItem(R.id.lunar_console_menu_help).getTitle());
    assertTrue(AnimationUtils.loadAnimation(context, R.anim.lunar_console_slide_in_top) instanceof TranslateAnimation);
    assertTrue(AnimationUtils.loadAnimation(context, R.anim.lunar_console_slide_out_top) instanceof TranslateAnimation);
  }

  @Test
  public void anIdThatRLacksIsRefused() {
    // One past a known string ID is expected to be unassigned, and lookup throws rather than
    // returning null.
    assertThrows(Resources.NotFoundException.class, () -> resources.getString(R.string.lunar_console_variable_value_error_title + 1));
  }
}
