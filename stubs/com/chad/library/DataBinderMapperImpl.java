package com.chad.library;

import androidx.databinding.DataBinderMapper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data-binding mapper that the compiler generates for BRVAH: it has no binding
 * layouts, so it only hands on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
	@Override
	public List<DataBinderMapper> collectDependencies() {
		return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
	}
}
