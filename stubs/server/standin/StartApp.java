/*
 * The app's start, under Robolectric (the Android host here) against the server stand-in: starts
 * AppServer on loopback with stubs/sample-data.json, points the app at it through the JVM's proxy
 * settings, starts the launcher activity and prints the themes it shows once they have loaded.
 * Run: mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tormelin.mindiao.aty.MainAty;
import com.tormelin.mindiaosichuan.R;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Starts the stand-in with the sample data and points the app at it; stopServer undoes both. */
	public static AppServer startServer() throws Exception {
		AppServer server = new AppServer(new File("stubs/sample-data.json"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
		return server;
	}

	public static void stopServer(AppServer server) {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Runs the main looper until done answers true, for at most 10 s; gives what done answers last. */
	public static boolean idleUntil(Callable<Boolean> done) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.call() && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return done.call();
	}

	@Test
	public void start() throws Exception {
		AppServer server = startServer();
		try {
			MainAty aty = Robolectric.buildActivity(MainAty.class).setup().get();
			final ListView list = (ListView) aty.findViewById(R.id.zb_list);
			idleUntil(() -> list.getAdapter() != null);
			ListAdapter themes = list.getAdapter();
			System.out.println("== " + aty.getTitle() + ": " + (themes == null ? 0 : themes.getCount()) + " themes ==");
			for (int i = 0; themes != null && i < themes.getCount(); i++) {
				View row = themes.getView(i, null, list);
				System.out.println(((TextView) row.findViewById(R.id.item_title)).getText() + " | "
						+ ((TextView) row.findViewById(R.id.item_content)).getText());
			}
		} finally {
			stopServer(server);
		}
	}
}
