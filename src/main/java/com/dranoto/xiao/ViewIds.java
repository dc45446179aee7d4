package com.dranoto.xiao;

final class ViewIds {
	static final int settingButton = R.id.settingButton;
	static final int videoToGifButton = R.id.videoToGifButton;
	static final int imagesToGifButton = R.id.imagesToGifButton;
	static final int imagesToVideoButton = R.id.imagesToVideoButton;
	static final int recyclerCoverFlow = R.id.recyclerCoverFlow;
	static final int list = R.id.list;
	static final int adContainer = R.id.adContainer;
}
