package com.chad.library;

/** Stand-in for BRVAH's generated data-binding mapper: like the base adapters' one, it has no binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
