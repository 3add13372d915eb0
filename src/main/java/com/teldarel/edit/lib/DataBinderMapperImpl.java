package com.teldarel.edit.lib;

/**
 * Data binding mapper of the com.teldarel.edit.lib module. The module's layout table did not come with the
 * sources: this mapper binds no layout, like the
 * base-adapters mapper it extends, so the merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
