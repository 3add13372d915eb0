package com.yanzhenjie.recyclerview.swipe;

/**
 * Data binding mapper of the com.yanzhenjie.recyclerview.swipe module. The module's layout table did not come with the
 * sources: this mapper binds no layout, like the
 * base-adapters mapper it extends, so the merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
