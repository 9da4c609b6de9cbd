/*
 * Lets the user choose one of six animated overlay sets for the photo named by the "image" extra
 * and saves the result as a GIF. The photo is shown in a PhotoFrameView inside photoContainer.
 * overlayList shows the first frame of each set, and frameSetIndex, 0 to 5, selects the set that
 * is saved. On save, photoContainer is captured and scaled to a screenWidth square. That image is
 * drawn under each of the set's eight frames and encoded with GifEncoder in a background task. The
 * result is written to a timestamped file and opened in Share_Gif_Activity. Back, home and save
 * each check interstitialAd first.
 */
package com.valviria.dancinggifmaker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends android.support.v7.app.l {
	String imagePath;

	PhotoFrameView photoView;
	RelativeLayout photoContainer, backgroundLayout;
	RelativeLayout mainLayout;
	RelativeLayout photoBorder;
	ImageView gifImage;
	int screenHeight, screenWidth;
	// overlays listview
	HorizontalListView overlayList;
	FrameThumbnailAdapter thumbnailAdapter;
	Runnable refreshRunnable;
	Handler handler = new Handler();
	int counter = 0;
	Uri savedUri;
	Bitmap overlayBitmap;
	ByteArrayOutputStream outputStream;
	GifEncoder gifEncoder;

	// first frame of each set, shown in the overlay list
	int[] frameSet0 = {R.drawable.f1_1, R.drawable.f2_1, R.drawable.f3_1, R.drawable.f4_1, R.drawable.f5_1, R.drawable.f6_1};
	/**
	 * Sets 1 to 6 each repeat their four frames twice, which gives eight GIF frames. frameSetIndex
	 * n selects frameSet(n+1), while frameSet0 only feeds the thumbnails.
	 */
	int[] frameSet1 = {R.drawable.f1_1, R.drawable.f1_2, R.drawable.f1_3, R.drawable.f1_4, R.drawable.f1_1, R.drawable.f1_2,
			R.drawable.f1_3, R.drawable.f1_4};
	int[] frameSet2 = {R.drawable.f2_1, R.drawable.f2_2, R.drawable.f2_3, R.drawable.f2_4, R.drawable.f2_1, R.drawable.f2_2,
			R.drawable.f2_3, R.drawable.f2_4};
	int[] frameSet3 = {R.drawable.f3_1, R.drawable.f3_2, R.drawable.f3_3, R.drawable.f3_4, R.drawable.f3_1, R.drawable.f3_2,
			R.drawable.f3_3, R.drawable.f3_4};
	int[] frameSet4 = {R.drawable.f4_1, R.drawable.f4_2, R.drawable.f4_3, R.drawable.f4_4, R.drawable.f4_1, R.drawable.f4_2,
			R.drawable.f4_3, R.drawable.f4_4};
	int[] frameSet5 = {R.drawable.f5_1, R.drawable.f5_2, R.drawable.f5_3, R.drawable.f5_4, R.drawable.f5_1, R.drawable.f5_2,
			R.drawable.f5_3, R.drawable.f5_4};
	int[] frameSet6 = {R.drawable.f6_1, R.drawable.f6_2, R.drawable.f6_3, R.drawable.f6_4, R.drawable.f6_1, R.drawable.f6_2,
			R.drawable.f6_3, R.drawable.f6_4};

	private com.facebook.ads.t interstitialAd;
	String pendingAction;

	/**
	 * Landscape gives the larger display dimension and any other orientation the smaller. For
	 * example, a portrait 1080x1920 display gives 1080.
	 */
	public static int getSquareSize(Context context)
	{
		Resources resource = context.getResources();
		DisplayMetrics metrics = resource.getDisplayMetrics();

		return resource.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
	}

	Toolbar toolbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);
		i().a(true);

		i().a(getResources().getString(R.string.app_name));
		
		// This must run before any back or menu handling, because those handlers call
		// interstitialAd without a null check.
		initAds();
		if(AdConfig.adsEnabled)
		{
			// Banner errors are swallowed so the editor still opens without an ad.
			try
			{
				RelativeLayout ll = (RelativeLayout) findViewById(R.id.adView1);
				com.facebook.ads.m adView1 = new com.facebook.ads.m(this, AdConfig.bannerId, com.facebook.ads.l.a);
		        ll.addView(adView1);
		        adView1.a();
			}
			catch(Exception exe)
			{

			}
		}

		imagePath = getIntent().getStringExtra("image");
		
		initViews();
		initRefreshRunnable();
		// The frame refresh first runs 300 ms after creation.
		handler.postDelayed(refreshRunnable, 300);

		overlayList.setOnItemClickListener(new ThumbnailItemClickListener(this));
	}

	private void initViews() {

		backgroundLayout = (RelativeLayout) findViewById(R.id.rel_image_bg);
		photoContainer = (RelativeLayout) findViewById(R.id.rel_photoView);
		photoBorder = (RelativeLayout) findViewById(R.id.rel_photoBorder);
		gifImage=(ImageView) findViewById(R.id.img_gif);
		overlayList = (HorizontalListView) findViewById(R.id.list_overlay);

		photoView = new PhotoFrameView(this, null, photoBorder);
		photoContainer.addView(photoView);

		// The identity matrix leaves the loaded photo's size and orientation unchanged.
		Matrix matrix = new Matrix();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		
		Bitmap b= BitmapLoader.loadBitmap(imagePath);
		b=Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix,true);
		BitmapDrawable d = new BitmapDrawable(getResources(), b);
		photoView.setPhoto(this, d, screenWidth);

		thumbnailAdapter = new FrameThumbnailAdapter(MainActivity.this, frameSet0);
		overlayList.setAdapter(thumbnailAdapter);

		mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
		// The main area is forced to a square of getSquareSize pixels on each side.
		int showingViewWidth = getSquareSize(this);

		mainLayout.getLayoutParams().width = showingViewWidth;
		mainLayout.getLayoutParams().height = showingViewWidth;
		mainLayout.requestLayout();

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_save, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home either hands off to interstitialAd.c() or finishes the activity directly.
				if (interstitialAd.b()) {
					interstitialAd.c();
				}

				else

				{
					finish();
				}
				return true;
			case R.id.action_save: {

				// Recorded before the ad check. When the interstitial path is taken, this method
				// itself does not save.
				pendingAction = "save";
				if (interstitialAd.b()) {
					interstitialAd.c();
				}

				else

				{

					// The capture runs on the main thread because it draws views. The background
					// task only reads the finished overlayBitmap.
					overlayBitmap = captureView(photoContainer);
					// Both sizes are screenWidth, so the capture becomes a square, for example
					// 1080x1080.
					overlayBitmap = scaleBitmap(overlayBitmap, screenWidth, screenWidth);

					SaveGifTask saveGifTask = new SaveGifTask();
					saveGifTask.execute();
				}
				break;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Shows a progress dialog, builds and writes the GIF off the main thread, and then dismisses
	 * the dialog. The share screen is started from inside saveGifToFile on the background thread.
	 */
	public class SaveGifTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(MainActivity.this, null, "Please Wait...");

		}

		@Override
		protected Void doInBackground(Void... params) {
			saveGifToFile();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
		}
	}
	@Override
	public void onBackPressed() {
		if (interstitialAd.b()) {
			interstitialAd.c();
		}

		else

		{
			finish();
		}
	}

	public void initRefreshRunnable() {
		refreshRunnable = new FrameRefreshRunnable(this);
	}


	/**
	 * Encodes one GIF in memory with FrameRefreshRunnable.DELAY between frames. Each frame of the
	 * chosen set is decoded, stretched to overlayBitmap's size and drawn over the captured photo.
	 * overlayBitmap must already be set. With frameSetIndex outside 0 to 5, no branch runs and
	 * neither addFrame nor finish is called.
	 */
	public byte[] buildGifBytes() {
		outputStream = new ByteArrayOutputStream();
		gifEncoder = new GifEncoder();
		gifEncoder.start(outputStream);
		gifEncoder.setDelay(FrameRefreshRunnable.DELAY);
		Bitmap addBitmap=null;
		if(frameSetIndex==0)
		{
			// Branch n reads frameSet(n+1). The six branches differ only in which array they use.
			for(int i=0;i<frameSet1.length;i++)
			{
				android.util.Log.e("position first",frameSetIndex+"...."+i);
				addBitmap= BitmapFactory
						.decodeResource(getResources(),
								frameSet1[i]);
				// The frame is stretched to exactly the captured size without filtering, so it
				// covers the whole photo.
				addBitmap= Bitmap.createScaledBitmap(addBitmap, overlayBitmap.getWidth(),overlayBitmap.getHeight(), false);
				Bitmap resultingImage = overlayBitmaps(overlayBitmap, addBitmap);
				gifEncoder.addFrame(resultingImage);
			}
			gifEncoder.finish();
		}
		else if(frameSetIndex==1)
		{
			for(int i=0;i<frameSet2.length;i++)
			{
				android.util.Log.e("position second",frameSetIndex+"....."+i);
				addBitmap= BitmapFactory
						.decodeResource(getResources(),
								frameSet2[i]);
				addBitmap= Bitmap.createScaledBitmap(addBitmap, overlayBitmap.getWidth(),overlayBitmap.getHeight(), false);
				Bitmap resultingImage = overlayBitmaps(overlayBitmap, addBitmap);
				gifEncoder.addFrame(resultingImage);
			}
			gifEncoder.finish();
		}
		else if(frameSetIndex==2)
		{
			for(int i=0;i<frameSet3.length;i++)
			{
				android.util.Log.e("position second",frameSetIndex+"....."+i);
				addBitmap= BitmapFactory
						.decodeResource(getResources(),
								frameSet3[i]);
				addBitmap= Bitmap.createScaledBitmap(addBitmap, overlayBitmap.getWidth(),overlayBitmap.getHeight(), false);
				Bitmap resultingImage = overlayBitmaps(overlayBitmap, addBitmap);
				gifEncoder.addFrame(resultingImage);
			}
			gifEncoder.finish();
		}
		else if(frameSetIndex==3)
		{
			for(int i=0;i<frameSet4.length;i++)
			{
				android.util.Log.e("position second",frameSetIndex+"....."+i);
				addBitmap= BitmapFactory
						.decodeResource(getResources(),
								frameSet4[i]);
				addBitmap= Bitmap.createScaledBitmap(addBitmap, overlayBitmap.getWidth(),overlayBitmap.getHeight(), false);
				Bitmap resultingImage = overlayBitmaps(overlayBitmap, addBitmap);
				gifEncoder.addFrame(resultingImage);
			}
			gifEncoder.finish();
		}
		else if(frameSetIndex==4)
		{
			for(int i=0;i<frameSet5.length;i++)
			{
				android.util.Log.e("position second",frameSetIndex+"....."+i);
				addBitmap= BitmapFactory
						.decodeResource(getResources(),
								frameSet5[i]);
				addBitmap= Bitmap.createScaledBitmap(addBitmap, overlayBitmap.getWidth(),overlayBitmap.getHeight(), false);
				Bitmap resultingImage = overlayBitmaps(overlayBitmap, addBitmap);
				gifEncoder.addFrame(resultingImage);
			}
			gifEncoder.finish();
		}
		else if(frameSetIndex==5)
		{
			for(int i=0;i<frameSet6.length;i++)
			{
				android.util.Log.e("position second",frameSetIndex+"....."+i);
				addBitmap= BitmapFactory
						.decodeResource(getResources(),
								frameSet6[i]);
				addBitmap= Bitmap.createScaledBitmap(addBitmap, overlayBitmap.getWidth(),overlayBitmap.getHeight(), false);
				Bitmap resultingImage = overlayBitmaps(overlayBitmap, addBitmap);
				gifEncoder.addFrame(resultingImage);
			}
			gifEncoder.finish();
		}
		return outputStream.toByteArray();
	}

	int frameSetIndex =0;
	/**
	 * Draws bitmap1 and then bitmap2 at the origin onto a new bitmap with bitmap1's size and
	 * config. Wherever bitmap2 is transparent, the photo underneath shows through.
	 */
	private Bitmap overlayBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
		Bitmap overlayedBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
		Canvas canvas = new Canvas(overlayedBitmap);
		canvas.drawBitmap(bitmap1, new Matrix(), null);
		canvas.drawBitmap(bitmap2, new Matrix(), null);

		return overlayedBitmap;
	}

	/**
	 * Height comes before width. Each axis scales by new over old, so 720x1280 to 1080x1080 gives
	 * factors of 1.5 and 0.84375.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newHeight, int newWidth) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);

        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
	}

	private void saveGifToFile(){
		// The folder path comes from a string resource, and the result of mkdirs is not checked.
		File file = new File(getResources().getString(R.string.path));
		file.mkdirs();

		DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = df.format(new Date());
		// File names are local time to the second, so two saves within the same second use the
		// same name.
		String filename = date + ".gif";

		File gifFile = new File(file, filename);

		gifFile.renameTo(gifFile);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(gifFile);

			// Errors are printed, the incomplete file is removed and the share screen is not opened.
			try {
				fos.write(buildGifBytes());
				fos.close();
			}

			catch (Exception e) {
				e.printStackTrace();
				fos.close();
				gifFile.delete();
				return;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return;
		}

		savedUri = Uri.fromFile(gifFile);

		Intent gotoAct = new Intent(MainActivity.this, Share_Gif_Activity.class);
		// The file Uri is passed as a string under the key "Image_Uri".
		gotoAct.putExtra("Image_Uri",savedUri.toString());
		gotoAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(gotoAct);
	}

	public static Bitmap captureView(View view){
		Bitmap thumb = null;
		// An unmeasured view is measured with WRAP_CONTENT given as its specs and laid out at the
		// origin. A measured view is re-laid out at its current bounds. Either way, it is drawn
		// into a new ARGB_8888 bitmap of its size.
		if(view.getMeasuredHeight()<= 0)
		{
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			thumb = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(thumb);
			view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
			view.draw(c);
		}
		else
		{
			thumb = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(thumb);
			view.layout(view.getLeft(), view.getTop(),view.getRight(), view.getBottom());
			view.draw(c);
		}
		return thumb;
	}

	/////////// Facebook Ads

	public void initAds() {
		// interstitial initialize
		interstitialAd = new com.facebook.ads.t(this, AdConfig.interstitialId);
		// The ad object is created even when ads are disabled, so the back and menu handlers
		// always have one to call. Errors while loading or attaching the listener are swallowed.
		if(AdConfig.adsEnabled)
		{
			try
			{
				interstitialAd.a();
				interstitialAd.a(new InterstitialEventListener(this));
			}
			catch(Exception exe)
			{

			}
		}

	}
	
	
	
}
