/*
 * Checks that the bookmark item in PdfReaderActivity's toolbar saves and removes books, and that
 * BookmarkedActivity lists the saved books and opens them. Helpers build a reader intent for a
 * book, tap its bookmark item and close the reader, and build and lay out the list screen. The
 * stored bookmarks outlive each activity within a test, so the order of taps decides what the list
 * shows. The last test opens two readers before either saves, to check that a book is stored only
 * once.
 */
package com.soldavex.booksapp.activities.informations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.islamiclibraryenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J9: the reader's bookmark item stores books in Room; BookmarkedActivity lists and opens them. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkedActivityTest {

    /** The reader opened on a book: its id, name, tag, URL and title. */
    private static Intent book(String id, String name) {
        // Tag and URL are built from the id and the title from the name; id "5" gives tag "tag5"
        // and URL .../file/d/f5/preview.
        return new Intent(RuntimeEnvironment.getApplication(), PdfReaderActivity.class)
                .putExtra(GlobalVariable.BOOK_ID_, id)
                .putExtra(GlobalVariable.BOOK_NAME_, name)
                .putExtra(GlobalVariable.BOOK_TAG_, "tag" + id)
                .putExtra(GlobalVariable.BOOK_URL_, "https://drive.google.com/file/d/f" + id + "/preview")
                .putExtra(GlobalVariable.TOOLBAR_TITLE_, name);
    }

    private static ActivityController<PdfReaderActivity> reader(Intent book) {
        // setup() and visible() carry the reader through create and resume, so its toolbar menu
        // exists before the bookmark item is read.
        return Robolectric.buildActivity(PdfReaderActivity.class, book).setup().visible();
    }

    private static int bookmarkIcon(PdfReaderActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so the filled
        // and border icons can be told apart by their R.drawable ids.
        return shadowOf(toolbar.getMenu().findItem(R.id.bookmark).getIcon()).getCreatedFromResId();
    }

    /** Taps the bookmark item, returns the toast it shows (null: none) and closes the reader. */
    private static String tapBookmark(ActivityController<PdfReaderActivity> reader, int expectedIcon) {
        // Clearing the recorded toasts makes the lookup below return null when this tap shows no
        // toast, rather than an earlier tap's text.
        ShadowToast.reset();
        shadowOf(reader.get()).clickMenuItem(R.id.bookmark);
        assertEquals(expectedIcon, bookmarkIcon(reader.get()));
        String toast = ShadowToast.getTextOfLatestToast();
        // The reader is paused, stopped and destroyed before returning, so each tap's reader has
        // ended before the next screen is built.
        reader.pause().stop().destroy();
        return toast;
    }

    private static BookmarkedActivity bookmarks() {
        // The list screen is built fresh on each call, so it reads the bookmarks as they are
        // stored at that moment.
        BookmarkedActivity activity = Robolectric.buildActivity(BookmarkedActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The exact measure and layout make the RecyclerView create its rows; without it
        // getChildCount stays 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return activity;
    }

    private static String rowTitle(RecyclerView list, int i) {
        // Reads row i among the laid-out children; an index past the laid-out rows gives null and
        // a NullPointerException.
        return ((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText().toString();
    }

    @Test
    public void bookmarksFromTheReaderAreListedRemovedAndOpened() {
        // The expected toast texts come from resources, so the checks follow the app's strings.
        String saved = RuntimeEnvironment.getApplication().getString(R.string.book_saved);
        String removed = RuntimeEnvironment.getApplication().getString(R.string.book_removed);
        Intent riyad = book("5", "Riyad us Saliheen");
        Intent hisnul = book("12", "Hisnul Muslim");
        ActivityController<PdfReaderActivity> first = reader(riyad);
        // A book that has not been saved opens with the border icon.
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, bookmarkIcon(first.get()));
        // The first tap saves the book, switches to the filled icon and shows the saved toast.
        assertEquals(saved, tapBookmark(first, R.drawable.ic_baseline_bookmark_24));
        assertEquals(saved, tapBookmark(reader(hisnul), R.drawable.ic_baseline_bookmark_24));

        // HomeActivity's menu opens the bookmarks screen, which lists both books
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the menu item only records the start intent; the list screen itself is built by
        // bookmarks().
        shadowOf(home).clickMenuItem(R.id.bookmarks);
        assertEquals(BookmarkedActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        BookmarkedActivity list = bookmarks();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, list.findViewById(R.id.not_found_layout).getVisibility());
        // Both saved books are listed in the order they were saved.
        assertEquals(2, rows.getChildCount());
        assertEquals("Riyad us Saliheen", rowTitle(rows, 0));
        assertEquals("Hisnul Muslim", rowTitle(rows, 1));

        // reopened, the saved book shows the filled icon; a tap removes it
        ActivityController<PdfReaderActivity> again = reader(riyad);
        // A reader opened again reads the stored bookmark and starts with the filled icon; tapping
        // it removes the book.
        assertEquals(R.drawable.ic_baseline_bookmark_24, bookmarkIcon(again.get()));
        assertEquals(removed, tapBookmark(again, R.drawable.ic_baseline_bookmark_border_24));
        // A fresh reader after the removal shows the border icon, so the removal was stored.
        assertEquals(R.drawable.ic_baseline_bookmark_border_24,
                bookmarkIcon(reader(riyad).get()));

        list = bookmarks();
        rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getChildCount());
        assertEquals("Hisnul Muslim", rowTitle(rows, 0));
        // Clicking the remaining row records a start of the reader, read back below.
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), open.getComponent().getClassName());
        // the reader gets the saved book, its name as title, with the app name in front as the books tab sends it
        for (String key : new String[] {GlobalVariable.BOOK_ID_, GlobalVariable.BOOK_TAG_,
                GlobalVariable.BOOK_URL_, GlobalVariable.TOOLBAR_TITLE_}) {
            // The key is the assertion message, so a failure names the extra that differs;
            // BOOK_NAME_ is left out because it gains the app name in front.
            assertEquals(key, hisnul.getStringExtra(key), open.getStringExtra(key));
        }
        assertEquals(list.getString(R.string.app_name) + " Hisnul Muslim", open.getStringExtra(GlobalVariable.BOOK_NAME_));
    }

    @Test
    public void noBookmarksShowsNotFoundWhoseBackGoesHome() {
        BookmarkedActivity list = bookmarks();
        // With nothing stored, the not-found layout shows and the list has no rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.not_found_layout).getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount());
        // The back control on the empty screen starts HomeActivity.
        list.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBookIsStoredOnceWhenTwoReadersBookmarkIt() {
        // both readers open before either saves, so each shows the empty icon
        Intent bukhari = book("3", "Sahih Bukhari");
        // Both readers are built before either tap, so each read the store while the book was
        // still missing.
        ActivityController<PdfReaderActivity> first = reader(bukhari);
        ActivityController<PdfReaderActivity> second = reader(bukhari);
        tapBookmark(first, R.drawable.ic_baseline_bookmark_24);
        // The second reader's tap shows no toast at all, so it neither saves again nor reports a
        // removal.
        assertNull(tapBookmark(second, R.drawable.ic_baseline_bookmark_24));
        // One row means the book was stored only once.
        assertEquals(1, ((RecyclerView) bookmarks().findViewById(R.id.recycler_view)).getChildCount());
    }
}
