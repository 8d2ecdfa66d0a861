package cn.com.torrovo.common.mvvm.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.com.valbenia.common.base.activity.BaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Fragment whose view is the view binding named by its type argument VB (the binding's static
 * inflate(LayoutInflater, ViewGroup, Boolean) builds it; a type variable stands for its bound).
 * initParam, readArguments, initData(Bundle?) and registerEventBus run in onCreate; once the
 * view exists the hooks run as in BaseMvvmBindingActivity: the views (and the list), the listeners, the
 * observers, then the first data. lazyLoad, refreshList and loadData run on the first resume; releaseResources when the
 * view is destroyed. The loading dialog is the hosting activity's.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    val mBinding: VB
        get() = binding

    /** The binding under the name some screens read it by. */
    val contentBinding: VB
        get() = binding

    /** The binding in the call form some screens use. */
    @JvmName("getBindingOf")
    fun getBinding(): VB = binding

    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam(savedInstanceState)
        readArguments(savedInstanceState)
        initData(savedInstanceState)
        registerEventBus(savedInstanceState)
        onFragmentCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        setupViews()
        setupBanner()
        setupRecyclerView()
        initRecyclerView()
        initListener()
        initListeners()
        bindListeners()
        setListeners()
        setupListeners()
        bindEvents()
        createObserver()
        initObserver()
        initObservers()
        observeData()
        observeEvents()
        observeViewModel()
        observeViewModels()
        observeCategories()
        onViewCreated()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
            refreshList()
            loadData()
        }
        loadIfEmpty()
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
        _binding = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        viewBindingClassOf(javaClass, ::boundClass).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB

    open fun initParam(savedInstanceState: Bundle?) {}

    open fun readArguments(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun registerEventBus(savedInstanceState: Bundle?) {}

    open fun onFragmentCreate(savedInstanceState: Bundle?) {}

    open fun setupViews() {}

    open fun setupBanner() {}

    open fun setupRecyclerView() {}

    open fun initRecyclerView() {}

    /** Runs on each resume: a page loads its list here while it has none. */
    open fun loadIfEmpty() {}

    /** Puts the view model's current data into the list; the observers call it when the data changes. */
    open fun updateAdapterData() {}

    open fun observeViewModel() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun bindListeners() {}

    open fun setListeners() {}

    open fun setupListeners() {}

    open fun createObserver() {}

    open fun initObserver() {}

    open fun initObservers() {}

    open fun observeData() {}

    open fun observeEvents() {}

    open fun observeViewModels() {}

    open fun observeCategories() {}

    open fun initData() {}

    open fun lazyLoad() {}

    /** The page's first data; runs with lazyLoad, on the first resume. */
    open fun loadData() {}

    /** Whether the fragment has no view (not yet created, or destroyed): its binding can't be read then. */
    fun isViewDestroyed(): Boolean = _binding == null

    /** Whether the page is gone: detached from its activity, or its view destroyed. */
    fun isPageDestroyed(): Boolean = !isAdded || isViewDestroyed()

    open fun bindEvents() {}

    /** Runs once the view's observers are set (after observeViewModels). */
    open fun onViewCreated() {}

    /** Loads the list's first page; runs with lazyLoad, on the first resume. */
    open fun refreshList() {}

    open fun releaseResources() {}

    fun showLoading() {
        (activity as? BaseActivity)?.showNetDialog()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideNetDialog()
    }

    @JvmOverloads
    fun openActivity(page: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(requireContext(), page)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    @JvmOverloads
    fun openPage(page: Class<out Activity>, bundle: Bundle? = null) = openActivity(page, bundle)

    @JvmOverloads
    fun startActivity(page: Class<out Activity>, bundle: Bundle? = null) = openActivity(page, bundle)

    companion object {
        /** The class a type argument names: the class itself, or a type variable's first bound. */
        fun boundClass(type: Type): Class<*>? = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is TypeVariable<*> -> boundClass(type.bounds[0])
            else -> null
        }
    }
}
