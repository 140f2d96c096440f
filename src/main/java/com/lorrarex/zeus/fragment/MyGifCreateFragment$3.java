/*
 * Retrofit callback for a GIF delete request made by one MyGifCreateFragment, whose fields it
 * updates directly.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.api.model.BaseResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MyGifCreateFragment$3 implements Callback<BaseResponse>
{

    MyGifCreateFragment$3(final MyGifCreateFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override

    public void success(final BaseResponse baseResponse, final Response response)
    {
        handleSuccess(baseResponse, response);
    }

    @Override
    public void failure(final RetrofitError error)
    {
        // Clears the fragment's isDeleting flag.
        fragment.isDeleting = false;
        MobclickAgent.onEventValue(ZeusApplication.getInstance(), "myGIF_deleteGIFSuccess", (Map) null, fragment.selectedGifs.size());
    }

    public void handleSuccess(final BaseResponse baseResponse, final Response response)
    {
        // Logged with the count of selected GIFs before the activity check, so it is recorded even
        // when the fragment is detached.
        MobclickAgent.onEventValue(ZeusApplication.getInstance(), "myGIF_deleteGIFSuccess", (Map) null, fragment.selectedGifs.size());
        if (fragment.getActivity() != null)
        {
            fragment.selectedGifs.clear();
            fragment.selfViewImage.setImageResource(R.drawable.create_gif_self_view_unselected);
            // The selection is emptied and the self-view icon reset first; then page 1 is reloaded
            // so the list reflects the deletion.
            fragment.currentPage = 1;
            fragment.reload();
        }
    }

    final MyGifCreateFragment fragment;
}
