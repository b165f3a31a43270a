/*
 * Adapts one object to many unrelated callback and driver interfaces: menu presenter and menu
 * builder callbacks, RecyclerView list updates, ContentInfo builders and wrappers, an OkHttp
 * cookie jar over the WebView CookieManager, a store provider, a SQLite driver and a per-table
 * version counter. Each constructor fixes an integer kind and stores the object to wrap in target.
 * Most methods cast target to the one type their role needs, so a method called on a delegate
 * built for another role fails with a ClassCastException. The only state is target, which
 * getOrCreateStore may also fill in lazily.
 */
package app.compat

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26
import androidx.emoji2.text.ViewModelProviderAndBindings
import androidx.fragment.app.FragmentManagerMenuProvider
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.slider.Slider
import common.KindSlot
import android.view.inputmethod.InputContentInfo as PlatformInputContent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import androidx.appcompat.view.menu.MenuBuilderCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.driver.SupportSQLiteConnection
import store.EmptyStore
import store.MemoryStore
import store.Store
import store.StoreProvider
import threads.WorkerThreadFactory
import tracking.VersionCollector
import app.epub.export.ExportManager as UpdateTarget
import app.epub.export.ExportTask as UpdateTask
import okhttp3.CookieJar
import okhttp3.Cookie
import okhttp3.HttpUrl
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.ToolbarMenuCallback
import widget.WidgetCallback

// [kind] selects which object [target] wraps and which behaviour a shared method takes.
open class CompatDelegate : CompatCallback, MenuPresenterCallback, MenuBuilderCallback, WidgetCallback, ListUpdateCallback,
    ContentInfoCompat.BuilderCompatImpl, ContentInfoCompat.Compat, CookieJar, StoreProvider, SQLiteDriver {
    /**
     * Fixed at construction; besides the byte constructor, only onMenuModeChange,
     * onMenuItemSelected and toString branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable, because getOrCreateStore stores a MemoryStore here when it finds null.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 14 gets an empty LinkedHashSet and kind 25 leaves target null. Any kind not handled
     * explicitly gets KindSlot(18).
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            14 -> target = LinkedHashSet<Any?>()
            // Both provider classes receive this delegate, so the one built matches the running
            // API level.
            24 -> target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AccessibilityNodeProviderApi26(this) else AccessibilityNodeProviderApi19(this)
            25 -> Unit
            else -> target = KindSlot(18)
        }
    }

    /**
     * The cast is nullable, so target stays null when the system returns no connectivity service.
     */
    constructor(context: Context) {
        kind = 9
        target = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    /**
     * Kind 26 is the role that open() relies on.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(26, openHelper)

    /**
     * Keeps the group's ViewGroupOverlay rather than the group itself.
     */
    constructor(group: ViewGroup) : this(2, group.overlay)

    constructor(view: View) {
        kind = 19
        // From API 30 a SoftwareKeyboardControllerCompat.Impl30 handles the view. Older levels wrap
        // it in a kind 18 delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val control = SoftwareKeyboardControllerCompat.Impl30(18, view)
            control.view = view
            target = control
        } else {
            // The nested kind 18 delegate holds the view, which hideKeyboard expects as its
            // target.
            target = CompatDelegate(18, view)
        }
    }

    /**
     * Of all the arguments, only content is stored; the views are not kept by this delegate.
     */
    constructor(
        root: LinearLayout,
        firstSwitch: SwitchCompat,
        slider: Slider,
        recyclerView: RecyclerView,
        content: ViewModelProviderAndBindings,
        secondSwitch: SwitchCompat,
        thirdSwitch: SwitchCompat
    ) : this(3, content)

    /**
     * The GestureDetector is created with a null handler argument.
     */
    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener) :
        this(17, GestureDetector(context, listener, null))

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        kind = 28
        // From API 25 the platform input content type is used. Older levels keep the same three
        // values in ViewModelProviderAndBindings.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            PlatformInputContent(contentUri, description, linkUri)
        } else {
            ViewModelProviderAndBindings(contentUri, description, linkUri, 20)
        }
    }

    /**
     * With no core threads, an unbounded maximum and a SynchronousQueue, each submitted task goes
     * straight to a thread. An idle thread is reused if one exists, otherwise a new one is
     * created. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        7,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    )

    constructor(info: ContentInfo) : this(16, info)

    /**
     * One zero-filled counter per table; the index is the table id used by incrementTableVersions.
     */
    constructor(size: Int) : this(20, MutableStateFlow(IntArray(size)))

    /**
     * Kind 15 is the builder role used by setExtras, setFlags, setLinkUri and build.
     */
    constructor(clip: ClipData, source: Int) : this(15, ContentInfo.Builder(clip, source))

    private fun ignoreMenu(menu: MenuBuilder) {}

    /**
     * Default implementation with no node; subclasses override it.
     */
    open fun getItemAt(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    open fun findItemAt(index: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Default is to handle no action.
     */
    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onItemMoved(id: Int) = Unit

    override fun onTabSelected(i: Int) = Unit

    override fun onScrolled(i: Int, f: Float) = Unit

    /**
     * The presenter's own root menu returns false. Any other menu is treated as a SubMenuBuilder,
     * and its item id is recorded as the open submenu before the presenter's callback decides. The
     * result is false when there is no callback.
     */
    override fun onMenuSelectionChanged(menu: MenuBuilder): Boolean {
        val presenter = target as ActionMenuPresenter
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuBuilder).menuItem.itemId
        return presenter.callback?.onMenuSelectionChanged(menu) ?: false
    }

    /**
     * For a submenu, the root of its parent menu is closed before the presenter's callback is
     * told.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) menu.parentMenu.getRootMenu().close(false)
        (target as ActionMenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Only kind 5 forwards; every other kind ignores the change.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            5 -> {
                (target as ActionMenuView).menuBuilderCallback?.onMenuModeChange(menu)
            }

            else -> Unit
        }
    }

    /**
     * For kind 5, each fragment menu provider on the toolbar is tried in order, and the first
     * manager that handles the item ends the search with true. Otherwise the toolbar's own item
     * click listener decides, and the result is false if there is none. Every other kind treats
     * target as a BottomNavigationView.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (kind) {
            5 -> {
                val listener = (target as ActionMenuView).onMenuItemClickListener ?: return false
                val toolbar = (listener as ToolbarMenuCallback).toolbar
                for (provider in toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<*>) {
                    if ((provider as FragmentManagerMenuProvider).manager.dispatchOptionsItemSelected()) {
                        return true
                    }
                }
                toolbar.mOnMenuItemClickListener?.onMenuItemClick(item) ?: false
            }

            else -> with(target as BottomNavigationView) {
                selectedListener?.run { !onNavigationItemSelected(item) } == true
            }
        }
    }

    /**
     * Inserts, removals and changes notify the adapter's observable directly, while moves go
     * through the adapter's own notifyItemMoved.
     */
    override fun onInserted(positionStart: Int, itemCount: Int) {
        (target as RecyclerView.Adapter<*>).observable.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(positionStart: Int, itemCount: Int) {
        (target as RecyclerView.Adapter<*>).observable.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        (target as RecyclerView.Adapter<*>).observable.notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    /**
     * The built ContentInfo goes into a new kind 16 delegate, which is the role the getters and
     * toString read.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat(CompatDelegate((target as ContentInfo.Builder).build()))
    }

    override fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun setLinkUri(linkUri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun getWrapped(): ContentInfo = (target as ContentInfo)

    override fun getClip(): ClipData = (target as ContentInfo).clip

    override fun getSource(): Int = (target as ContentInfo).source

    override fun getFlags(): Int = (target as ContentInfo).flags

    /**
     * Only kind 16 shows the wrapped ContentInfo; other kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "ContentInfoCompat{${target as ContentInfo}}"
            else -> return super.toString()
        }
    }

    /**
     * Id 5 gets the shared EmptyStore. Every other id gets one MemoryStore, created on the first
     * call and kept in target, so those ids all share a single store.
     */
    override fun getOrCreateStore(id: Int): Store {
        if (id == 5) {
            return EmptyStore.INSTANCE
        }
        return (target ?: MemoryStore().also { target = it }) as MemoryStore
    }

    /**
     * A null target returns without doing anything. Otherwise target must be a View, whose window
     * token is passed with no hide flags.
     */
    fun hideKeyboard() {
        val target = target ?: return
        (target as View).context.getSystemService(Context.INPUT_METHOD_SERVICE)
            .let { it as InputMethodManager }.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /**
     * Each cookie is set on its own against the full URL string of the response.
     */
    override fun saveFromResponse(u: HttpUrl, cookies: List<Cookie>) {
        val url = u.toString()
        for (cookie in cookies) {
            (target as CookieManager).setCookie(url, cookie.toString())
        }
    }

    // Split like String.split so that a trailing separator yields no empty entry.
    override fun loadForRequest(u: HttpUrl): List<Cookie> =
        (target as CookieManager).getCookie(u.toString())?.takeIf { it.isNotEmpty() }
            ?.let { cookie -> Pattern.compile(";").split(cookie).mapNotNull { Cookie.parse(u, it.trim()) } }
            ?: emptyList()

    /**
     * The task does not run inline; it is posted to the target's main handler.
     */
    fun publish() {
        val view = target as UpdateTarget
        view.mainHandler.post(UpdateTask(view, 5))
    }

    /**
     * An empty set returns without touching the flow. Otherwise update builds a fresh array and
     * retries if another caller changed the value in between. For example, [0, 2, 1] with ids {1,
     * 3} becomes [0, 3, 1], because id 3 is outside the array and is skipped.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (target as MutableStateFlow<IntArray>).update { versions ->
                IntArray(versions.size) { i -> if (tableIds.contains(i)) versions[i] + 1 else versions[i] }
            }
        }
    }

    /**
     * Collecting a StateFlow never completes, so this only ends by cancellation or an exception.
     */
    suspend fun collectVersions(collector: VersionCollector): Nothing {
        @Suppress("UNCHECKED_CAST")
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Each call opens a new connection over the helper's writable database.
     */
    override fun open(fileName: String): SQLiteConnection = SupportSQLiteConnection((target as SupportSQLiteOpenHelper).getWritableDatabase())

    companion object {
        @JvmStatic
        fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): CompatDelegate {
            // Builds a kind 23 delegate around a non-hierarchical CollectionInfo.
            return CompatDelegate(23, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }

        // Reads one named value from the WebView cookies of a URL; any failure yields null.
        @JvmStatic
        fun getCookieValue(url: String?, name: String): String? {
            try {
                val cookie = CookieManager.getInstance().getCookie(url)
                if (cookie != null) {
                    for (part in cookie.split(";")) {
                        val entry = part.trim()
                        // The prefix includes "=", so a name of "ab" does not match "abc=1". For
                        // "a=1; b=2" and the name "b", the result is "2". The first matching entry
                        // wins.
                        if (entry.startsWith("$name=")) {
                            return entry.substring(name.length + 1)
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            // Reached when the URL has no cookies, no entry matches, or the lookup threw.
            return null
        }
    }
}
