/*
 * Handles a row's delete icon by showing a non-HTML-styled black-text confirmation dialog for that
 * row. The row index is fixed when getView creates this listener.
 */
package com.valviria.dancinggifmaker;

import android.text.Html;
import android.view.View;

class DeleteClickListener implements android.view.View.OnClickListener {
    final MyVideoActivity.VideoAdapter adapter;
    final int position;

    DeleteClickListener(MyVideoActivity.VideoAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        android.support.v7.app.k.a_2 builder = new android.support.v7.app.k.a_2(adapter.getActivity());
        // The "Yes" and "No" handlers both receive this listener, so they can reach its adapter
        // and position.
        builder.b(Html.fromHtml("<font color='#000000'>Are you sure you want to delete?</font>")).a(false).a("Yes", new ConfirmDeleteListener(this)).b("No", new CancelClickListener(this));
        android.support.v7.app.k alert = builder.b();
        alert.show();
    }
}
