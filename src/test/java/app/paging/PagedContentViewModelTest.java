/*
 * Drives PagedContentViewModel against the test site: browsing adds pages of two novels each until
 * a page adds nothing, which marks the list finished, and a failure on the first page is reported
 * as a first-load error.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;

import app.net.AppUtils;
import model.LibraryItem;
import standin.ServedTest;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PagedContentViewModelTest extends ServedTest {
    final PagedContentViewModel vm = new PagedContentViewModel();

    void loadPage() throws Exception {
        vm.loadNextPage();
        // Waits for isLoading to turn false, which signals that the page's reply was handled.
        StandIn.await(() -> !vm.isLoading.getValue());
    }

    @Test
    public void browseLoadsPageAfterPageUntilTheEnd() throws Exception {
        // Source 2 is the one being browsed.
        vm.currentId = 2;
        loadPage();
        assertEquals(2, ((List) vm.results.getValue()).size());
        loadPage();
        List novels = (List) vm.results.getValue();
        assertEquals(4, novels.size());
        assertEquals("The Glass Orchard", ((LibraryItem) novels.get(3)).name);
        assertFalse(vm.finished);

        // The site repeats its last page past the end: nothing new, so the list is finished.
        loadPage();
        assertEquals(4, ((List) vm.results.getValue()).size());
        assertTrue(vm.finished);
        // Three pages were requested, and the last one only showed that the site had repeated its
        // final page.
        assertEquals(3, vm.currentPage);
    }

    @Test
    public void aFailedFirstPageIsReportedAsTheFirstLoad() throws Exception {
        int closed;
        // Binding port 0 and then closing the socket leaves a free port that nothing listens on,
        // so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:" + closed);
        try {
            vm.currentId = 2;
            loadPage();
        } finally {
            // Restored in finally so the shared server serves the rest of the run even if the load
            // throws.
            System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        }
        LoadError error = (LoadError) vm.errorState.getValue();
        assertTrue(error.firstLoad);
        assertTrue(error.message, error.message.contains("refused"));
    }
}
