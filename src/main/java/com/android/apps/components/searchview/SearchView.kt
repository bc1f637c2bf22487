/*
 * A search bar widget that starts hidden, inflates its own layout and reads the hint and
 * cancel-label text and colors from XML attributes. Each edit of the text is passed to a
 * query-changed callback through the TextWatcher methods. The keyboard search action, or setQuery,
 * hands the query to a submit callback. showSearch and hideSearch fade the widget in or out, keep
 * the attached menu item's visibility opposite to the widget's, and report the change through a
 * visibility callback. On close they can also clear the text and the suggestions. Suggestions live
 * in the adapter bound to the RecyclerView, and focus changes on the edit text show or hide the
 * soft keyboard.
 */
package com.android.apps.components.searchview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import cyrivik.loadingrecyclerview.adapter.ContentAdapter
import cyrivik.loadingrecyclerview.content.Content
import com.android.apps.R
import com.android.apps.components.edittext.AppEditText
import com.android.apps.utils.animation.AnimationUtil
import com.android.apps.utils.rx.Rx

/**
 * Implements TextWatcher itself so that setQuery can detach and reattach the same listener
 * instance by reference.
 */
class SearchView : FrameLayout, TextWatcher {
    private var mMenuItem: MenuItem? = null
    private var mOnCancelButtonClick: (() -> Unit)? = null
    private var mSubmitQuery: ((query: String) -> Unit)? = null
    private var mQueryTextChanged: ((query: String) -> Unit)? = null
    private var mSearchViewVisible: ((visible: Boolean) -> Unit)? = null
    private var isClearResultWhenClose = false
    private var mSearchSuggestionAdapter: RecyclerView.Adapter<*> = SearchSuggestionAdapter()
    /**
     * These child views are looked up by id on every access, so they only resolve after initialize
     * has inflated the layout.
     */
    private val editTextSearchView: AppEditText get() = findViewById(R.id.editTextSearchView)
    private val textCancelButton: TextView get() = findViewById(R.id.textCancelButton)
    private val listSuggestion: RecyclerView get() = findViewById(R.id.listSuggestion)

    /**
     * Passes no attributes, so the hint and cancel label keep whatever the inflated layout
     * defines.
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleInt: Int) : super(context, attributeSet, defStyleInt) {
        initialize(attributeSet)
    }

    private fun initialize(attributeSet: AttributeSet? = null) {
        View.inflate(context, R.layout.layout_search_view, this)
        // The widget starts hidden; showSearch is the path that makes it visible.
        visibility = View.GONE

        attributeSet?.run {
            var typedArray: TypedArray? = null
            try {
                typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.SearchView, 0, 0)

                // hint text and hint color
                val hint = typedArray.getString(R.styleable.SearchView_textHint)?.let {
                            if (!it.isBlank()) it else null
                        } ?: context.getString(android.R.string.search_go)
                val hintColor = typedArray.getColor(R.styleable.SearchView_textHintColor, Color.BLACK)
                editTextSearchView.run {
                    this.hint = hint
                    setHintTextColor(hintColor)
                }

                // cancel text and cancel text color
                val cancelText = typedArray.getString(R.styleable.SearchView_textCancel)?.let {
                            if (!it.isBlank()) it else null
                        } ?: context.getString(android.R.string.cancel)
                val cancelTextColor = typedArray.getColor(R.styleable.SearchView_textCancelColor, Color.BLACK)
                textCancelButton.run {
                    setTextColor(cancelTextColor)
                    text = cancelText
                }
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                typedArray?.recycle()
            }
        }

        textCancelButton.setOnClickListener {
            // A registered cancel listener replaces the default behaviour, because invoke returns
            // non-null Unit; hideSearch runs only when no listener is set.
            mOnCancelButtonClick?.invoke() ?: hideSearch()
        }

        editTextSearchView.setOnFocusChangeListener { v, hasFocus ->
            Rx.notify(R.id.rx_set_floating_player_visibility, !hasFocus)
            if (hasFocus) {
                showKeyboard(v)
            } else {
                hideKeyboard(v)
            }
        }

        editTextSearchView.addTextChangedListener(this)
        editTextSearchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing focus first triggers the focus listener, which hides the keyboard
                // before the current text is submitted. Returning true consumes the search action,
                // and any other action falls through as unhandled.
                editTextSearchView.clearFocus()
                mSubmitQuery?.invoke(editTextSearchView.text.toString())
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        listSuggestion.run {
            adapter = mSearchSuggestionAdapter
            layoutManager = LinearLayoutManager(context)
            setItemViewCacheSize(10)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Replaces every suggestion, so an empty list leaves the list empty. The adapter must be a
     * ContentAdapter or the cast throws.
     */
    fun setSuggestions(items: List<Content>) {
        (mSearchSuggestionAdapter as ContentAdapter).run {
            clear()
            for (item in items) {
                addContent(item)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Appends to the existing suggestions, then triggers a full rebind rather than a single-item
     * insert.
     */
    fun addSuggestion(item: Content) {
        (mSearchSuggestionAdapter as ContentAdapter).run {
            addContent(item)
            notifyDataSetChanged()
        }
    }

    fun setOnCancelButtonClickListener(action: () -> Unit) {
        mOnCancelButtonClick = action
    }

    fun setOnSubmitQuery(action: (query: String) -> Unit) {
        mSubmitQuery = action
    }

    fun setOnQueryTextChanged(action: (query: String) -> Unit) {
        mQueryTextChanged = action
    }

    fun setSearchViewVisibleChanged(action: (visible: Boolean) -> Unit) {
        mSearchViewVisible = action
    }

    fun setQuery(query: String, submit: Boolean = true) {
        // Detaching the watcher keeps this programmatic text from reaching the query-changed
        // callback. Submit is on by default, so callers pass false to only fill the field.
        editTextSearchView.removeTextChangedListener(this)

        editTextSearchView.setText(query)
        // Dropping focus also hides the keyboard through the focus listener.
        editTextSearchView.clearFocus()

        editTextSearchView.addTextChangedListener(this)

        if (submit) {
            mSubmitQuery?.invoke(query)
        }
    }

    fun setMenuItem(item: MenuItem) {
        mMenuItem = item
        setupMenuItemListener()
    }

    private fun setupMenuItemListener() {
        mMenuItem?.setOnMenuItemClickListener {
            showSearch()
            // Returning true marks the menu click as handled.
            return@setOnMenuItemClickListener true
        }
    }

    fun showSearch(withAnimation: Boolean = true, withFocus: Boolean = true) {
        // With animation, the visibility callback fires at fade start and focus is requested at
        // fade end, which opens the keyboard. Without animation, the view is only made visible,
        // with no callback and no focus. The menu item is hidden in both cases.
        if (withAnimation) {
            AnimationUtil.fadeInView(this, listener = object : AnimationUtil.AnimationListener {
                override fun onAnimationStart(view: View): Boolean {
                    mSearchViewVisible?.invoke(true)
                    return false
                }

                override fun onAnimationCancel(view: View): Boolean {
                    return false
                }

                override fun onAnimationEnd(view: View): Boolean {
                    if (withFocus) editTextSearchView.requestFocus()
                    return false
                }
            })
        } else {
            visibility = View.VISIBLE
        }

        mMenuItem?.isVisible = false
    }

    fun hideSearch(withAnimation: Boolean = true) {
        // With animation, the menu item is restored, the optional clearing runs and the visibility
        // callback fires once the fade ends. The non-animated branch only sets the view to GONE.
        if (withAnimation) {
            AnimationUtil.fadeOutView(this, listener = object : AnimationUtil.AnimationListener {
                override fun onAnimationStart(view: View): Boolean {
                    return false
                }

                override fun onAnimationCancel(view: View): Boolean {
                    return false
                }

                override fun onAnimationEnd(view: View): Boolean {
                    mMenuItem?.isVisible = true
                    if (isClearResultWhenClose) {
                        // The watcher is still attached here, so clearing the text sends an empty
                        // query to the query-changed callback.
                        editTextSearchView.setText("")
                        (mSearchSuggestionAdapter as ContentAdapter).clear()
                    }
                    mSearchViewVisible?.invoke(false)
                    return false
                }
            })
        } else {
            visibility = View.GONE
        }
    }

    fun setIsClearResultWhenClose(value: Boolean) {
        isClearResultWhenClose = value
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the keyboard is dismissed for whichever window hosts
        // the edit text.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Fires on every user edit and on the clearing in hideSearch, but not during setQuery,
        // where the watcher is detached.
        mQueryTextChanged?.invoke(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
