package com.chad.library;

/** Stand-in for BRVAH's generated data-binding mapper: it has no binding layouts either. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
