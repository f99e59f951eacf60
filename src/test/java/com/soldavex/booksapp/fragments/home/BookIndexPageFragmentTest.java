/*
 * Tests the books tab of HomeActivity: row titles, opening a downloaded book, downloading a
 * missing one, the storage permission answer and the last-read button. startServer runs an HTTP
 * server on the loopback address and points GlobalVariable.BASE_URL at it, so DownloadService
 * fetches the PDF from there. Volatile fields let the test set the server's status, cut the body,
 * and hold or signal a request. runService runs the service on its own thread, so the test can tap
 * while a download is held. reset restores each GlobalVariable field the tests change.
 */
package com.soldavex.booksapp.fragments.home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.services.DownloadService;
import com.sun.net.httpserver.HttpServer;

import jalvivo.islamiclibraryenglish.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The books tab of HomeActivity: list, open (J2), download (J3) and last read (J4). */
@RunWith(RobolectricTestRunner.class)
public class BookIndexPageFragmentTest {

    /**
     * Values read when the class loads, so reset can put back fields that tests and the download
     * code overwrite.
     */
    private static final String BASE_URL = GlobalVariable.BASE_URL, BOOK_URL = GlobalVariable.BOOK_URL,
            BOOK_NAME = GlobalVariable.BOOK_NAME, BOOK_TAG = GlobalVariable.BOOK_TAG;
    private static final String BOOK_1 = "Tafsir Ibn Kathir 1st Volume";

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Volatile because the test thread and the server's handler thread each write fields that the
     * other reads.
     */
    private volatile int status = 200;
    private volatile boolean cut;
    private volatile String requested;
    private volatile boolean runningWhileServed;
    private volatile CountDownLatch gate, served;
    private HomeActivity home;
    private RecyclerView books;

    @Before
    public void startServer() throws IOException {
        // Port 0 binds a free port; the address is read back below to build BASE_URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Keeps the path and query of the last request, checked against the expected download
            // URL.
            requested = exchange.getRequestURI().toString();
            // Records whether the running flag was already set while the request was being served.
            runningWhileServed = GlobalVariable.isIntentServiceRunning;
            try {
                // served tells the test the request has arrived; gate then holds the reply for up
                // to 10 seconds. Tests that set neither get a reply at once.
                if (served != null) served.countDown();
                if (gate != null) gate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] body = pdf(2);
            // With cut set, length 0 makes the server use chunked encoding; half the body is
            // written and the exchange then fails, so the client gets a truncated file. A 500
            // status still sends the full PDF.
            exchange.sendResponseHeaders(status, cut ? 0 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body, 0, cut ? body.length / 2 : body.length);
            out.flush();
            if (cut) throw new IOException("connection cut mid-file");
            out.close();
        });
        server.start();
        GlobalVariable.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void reset() {
        // Stops the server with no delay before the next test starts its own.
        server.stop(0);
        GlobalVariable.BASE_URL = BASE_URL;
        GlobalVariable.BOOK_URL = BOOK_URL;
        GlobalVariable.BOOK_NAME = BOOK_NAME;
        GlobalVariable.BOOK_TAG = BOOK_TAG;
        // Restores the download state flags so a download in one test does not carry into the
        // next.
        GlobalVariable.downloadFileID = "-1";
        GlobalVariable.isIntentServiceRunning = false;
        GlobalVariable.isLastRead = false;
    }

    private static byte[] pdf(int pages) throws IOException {
        // Builds a real PDF of blank pages in memory; the two resources are closed even if saving
        // fails.
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(out);
            return out.toByteArray();
        }
    }

    private File book(String tag) {
        // A book's file is its tag plus .pdf in the external files dir, e.g. "book_1" gives
        // book_1.pdf.
        return new File(app.getExternalFilesDir(null), tag + ".pdf");
    }

    private void launchHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        books = home.findViewById(R.id.recycler_view);
        layout();
    }

    private void layout() {
        // Runs posted work first, such as updates the service posts, so the layout shows the
        // current state.
        ShadowLooper.idleMainLooper();
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private View row(int position) {
        // Scrolling and laying out again makes sure the row exists;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        books.scrollToPosition(position);
        layout();
        return books.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.row_title)).getText().toString();
    }

    private boolean marked(int position) {
        // A visible row_progress marks the row whose book is being downloaded.
        return row(position).findViewById(R.id.row_progress).getVisibility() == View.VISIBLE;
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent tap(int position) {
        // Returns the next activity start recorded on the application, or null when the tap
        // started none, as on the download path.
        row(position).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the service that a tap started, as the phone would, on a thread of its own. */
    private Thread runService() {
        // Takes the service intent the tap recorded and checks that it names DownloadService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Only create() runs; onHandleIntent is protected, so it is called by reflection on a
        // plain thread that the test can join while the main thread keeps working.
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, started).create().get();
        Thread thread = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent",
                ClassParameter.from(Intent.class, started)));
        thread.start();
        return thread;
    }

    @Test
    public void listShowsNamesOpensDownloadedBooksAndStoreRows() throws IOException {
        // With the file already in place, a tap opens the reader instead of downloading.
        try (FileOutputStream out = new FileOutputStream(book("book_1"))) {
            out.write(pdf(1));
        }
        launchHome();
        assertEquals(BOOK_1, title(0));

        Intent reader = tap(0);
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1", reader.getStringExtra(GlobalVariable.BOOK_ID_));
        // The reader's name extra is app_name, then the space string, then the row title; the
        // toolbar title extra is the plain title.
        assertEquals(home.getString(R.string.app_name) + home.getString(R.string.space) + BOOK_1,
                reader.getStringExtra(GlobalVariable.BOOK_NAME_));
        assertEquals("book_1", reader.getStringExtra(GlobalVariable.BOOK_TAG_));
        assertEquals("https://drive.google.com/file/d/1-Y93pYi_WThdtwgtYVdTY105uZ28TGF1/preview",
                reader.getStringExtra(GlobalVariable.BOOK_URL_));
        assertEquals(BOOK_1, reader.getStringExtra(GlobalVariable.TOOLBAR_TITLE_));
        // No service starts for a book that is already on disk.
        assertNull(shadowOf(app).getNextStartedService());

        // The last two adapter rows are store links, and tapping one starts an intent with its
        // Play Store URI.
        int last = books.getAdapter().getItemCount() - 1;
        assertEquals(GlobalVariable.MORE_ISLAMIC_APPS, title(last - 1));
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+Books"), tap(last - 1).getData());
        assertEquals(GlobalVariable.MORE_ISLAMIC_APPS2, title(last));
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+App+Store"), tap(last).getData());
    }

    @Test
    public void downloadFetchesTheBookShowsProgressAndRefusesASecondTap() throws Exception {
        launchHome();
        // served reports the request and gate holds the reply, so the checks below run while the
        // download is in progress.
        served = new CountDownLatch(1);
        gate = new CountDownLatch(1);
        // With no file, the tap starts no activity; it shows the download bar with the full book
        // name and marks the row.
        assertNull(tap(0));
        assertEquals(View.VISIBLE, view(R.id.download_bar).getVisibility());
        assertEquals(home.getString(R.string.app_name) + home.getString(R.string.space) + BOOK_1,
                ((TextView) view(R.id.book_name)).getText().toString());
        assertTrue(marked(0));
        Thread service = runService();

        assertTrue(served.await(10, TimeUnit.SECONDS));
        // The running flag was set before the file was fetched.
        assertTrue(runningWhileServed);
        // A second tap during the download is refused with a toast and starts no service.
        assertNull(tap(1));
        assertEquals(home.getString(R.string.current_file_downloading), toast());
        assertNull(shadowOf(app).getNextStartedService());
        // Releases the held reply, then waits up to 10 seconds for the service thread.
        gate.countDown();
        service.join(10_000);

        // Runs the updates the service posted to the main thread before the screen is checked.
        ShadowLooper.idleMainLooper();
        // The download URL carries the same file id as the book's preview URL.
        assertEquals("/uc?export=download&id=1-Y93pYi_WThdtwgtYVdTY105uZ28TGF1", requested);
        assertFalse(GlobalVariable.isIntentServiceRunning);
        // The saved file is the two-page PDF the server sent.
        try (PDDocument doc = Loader.loadPDF(book("book_1"))) {
            assertEquals(2, doc.getNumberOfPages());
        }
        // After completion the bar is hidden at 100%, the download id is back to "-1", the row is
        // no longer marked and a completion toast shows.
        assertEquals(View.GONE, view(R.id.download_bar).getVisibility());
        assertEquals("100%", ((TextView) view(R.id.progress_text)).getText().toString());
        assertEquals("-1", GlobalVariable.downloadFileID);
        assertFalse(marked(0));
        assertEquals(home.getString(R.string.download_completed), toast());
        assertEquals(PdfReaderActivity.class.getName(), tap(0).getComponent().getClassName());
    }

    @Test
    public void noNetworkAndFailedDownloadsLeaveNoFileAndAllowARetry() throws Exception {
        launchHome();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved and set to null so the tab sees no connection; it is
        // restored after the check.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(0);
        assertEquals(home.getString(R.string.no_internet), toast());
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(cm).setActiveNetworkInfo(network);

        // Three failures in turn: a 500 reply, a reply cut mid-file, and a port with nothing
        // listening.
        status = 500;
        retryFailsLeavingNoFile();
        assertEquals("/uc?export=download&id=1-Y93pYi_WThdtwgtYVdTY105uZ28TGF1", requested);
        status = 200;
        cut = true;
        retryFailsLeavingNoFile();
        // The socket binds a free port and is closed when the block ends, so the service cannot
        // connect there.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            GlobalVariable.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        retryFailsLeavingNoFile();
    }

    /** A tap starts the service again; it fails and leaves neither a file nor the running flag. */
    private void retryFailsLeavingNoFile() throws InterruptedException {
        tap(0);
        // Each failure must leave no partial book file and must clear the running flag, so another
        // tap can retry.
        runService().join(10_000);
        assertFalse(book("book_1").exists());
        assertFalse(GlobalVariable.isIntentServiceRunning);
    }

    /** Taps the first book as a phone before Android 11 does, and answers the storage permission dialog. */
    private void tapAndAnswer(int read, int write) {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to Android 10 so the tap takes the storage permission path, and restored
        // in finally even if the tap throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        Intent dialog;
        try {
            dialog = tap(0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        String[] permissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // The recorded intent is the permission request, asking for write and then read.
        assertArrayEquals(permissions, dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Results follow the order of the names, write then read; tapAndAnswer(DENIED, GRANTED)
        // therefore denies read and grants write.
        shadowOf(home).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{write, read}));
    }

    @Test
    public void permissionAnswerStartsTheDownloadOnlyWhenBothAreGranted() {
        launchHome();
        // One denied permission gives the denied toast and no download.
        tapAndAnswer(PERMISSION_DENIED, PERMISSION_GRANTED);
        assertEquals(home.getString(R.string.permission_denied), toast());
        assertNull(shadowOf(app).getNextStartedService());

        tapAndAnswer(PERMISSION_GRANTED, PERMISSION_GRANTED);
        // With both granted the download service starts and the download bar shows.
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, view(R.id.download_bar).getVisibility());
    }

    @Test
    public void lastReadOpensTheBookAndPageTheReaderSaved() throws IOException {
        launchHome();
        // With nothing read yet, the button only shows a toast and opens nothing.
        view(R.id.fab_full_btn).performClick();
        assertEquals(home.getString(R.string.not_last_read), toast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A three-page file so that page 2 exists when the reader opens it.
        try (FileOutputStream out = new FileOutputStream(book("book_1"))) {
            out.write(pdf(3));
        }
        Intent open = tap(0).putExtra(GlobalVariable.BOOK_PAGE_, 2);
        // The reader is built with page 2 and then paused, after which the last-read button finds
        // that book and page.
        Robolectric.buildActivity(PdfReaderActivity.class, open).setup().pause();

        view(R.id.fab_full_btn).performClick();
        // The button starts the reader again at page 2, with the same book extras as the tap that
        // first opened it.
        Intent resume = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(2, resume.getIntExtra(GlobalVariable.BOOK_PAGE_, -1));
        for (String key : new String[]{GlobalVariable.BOOK_ID_, GlobalVariable.BOOK_NAME_, GlobalVariable.BOOK_TAG_,
                GlobalVariable.BOOK_URL_, GlobalVariable.TOOLBAR_TITLE_}) {
            assertEquals(key, open.getStringExtra(key), resume.getStringExtra(key));
        }
    }
}
