package dbg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnozo.android.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DumpTest {
    static void dump(View v, String indent) {
        String name = v.getClass().getSimpleName();
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + indent + name + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void dump() throws Exception {
        AppHarness.signIn("13800000001");
        for (String cls : System.getProperty("dump", "").split(",")) {
            String[] parts = cls.split(":");
            Intent intent = new Intent();
            if (parts.length > 2) intent.putExtra(parts[1], parts[2]);
            Activity a = AppHarness.launch((Class<Activity>) Class.forName(parts[0]), intent);
            AppHarness.settle(3000);
            System.out.println("DUMP ==== " + cls);
            dump(a.getWindow().getDecorView(), "");
        }
    }
}
