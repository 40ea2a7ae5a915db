/*
 * Shows a help screen of fixed question-and-answer pairs in a list, under a header that shows a
 * stored credit value and has buttons to open the value list and to close the screen. onCreate
 * wires the header and close listeners, starts FaqValueTask, adds KeyValue pairs to the
 * FaqAdapter's items and then calls refresh once. The options menu opens the other screens or a
 * plain-text share chooser. The back key goes to ac_main rather than simply popping this screen.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ac_faq extends Activity {
	
	/**
	 * Kept as a field rather than a local, and assigned before FaqValueTask is created and
	 * started.
	 */
	TextView headerValue;
	private FaqAdapter faqAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq);
		
		// The header_cart layout acts as a button, and its listener receives this activity as its
		// context.
		LinearLayout headerValuesListButton = (LinearLayout) findViewById(R.id.header_cart);
		headerValuesListButton.setOnClickListener(new FaqOpenValueListListener(this));
		
		Button btnCloseActivity = (Button) findViewById(R.id.tutorial_btnStart);
		btnCloseActivity.setOnClickListener(new FaqCloseListener(this));
		
		TextView pageName = (TextView) findViewById(R.id.header_pagename);
		pageName.setText(R.string.soalate_motedavel);
		
		headerValue = (TextView) findViewById(R.id.header_value); //header_value
		// The task is started before the header text is set, so the header never waits on it for a
		// first value.
		new FaqValueTask(this).execute(new String[0]);
		// The first text comes from the stored "lastvalue" preference plus the currency string, so
		// the header shows the last known value at once.
		headerValue.setText(AppUtils.getPref(this, "lastvalue") + " " + getString(R.string.riyal));
		


		// The adapter is attached to the list before it holds any items; rows are supplied only
		// once refresh runs after all the add calls.
		faqAdapter = new FaqAdapter(this);
		ListView listview = (ListView) findViewById(R.id.faq_listview);
		listview.setAdapter(faqAdapter);
		
		
		
		
		// Each KeyValue takes the question first and the answer second, and pairs enter items in
		// the order of these add calls.
		faqAdapter.items.add(new KeyValue("تفاوت خرید  آفلاین و آنلاین چیست ؟",
				"به زبان ساده ، برای خرید آنلاین  نیاز به اینترنت دارید، در حالی که برای خرید آفلاین هیچ نیازی به اینترنت نیست ."));
		faqAdapter.items.add(new KeyValue("شارژ آفلاین چگونه کار میکند ؟",
				"هنگام ثبت نام در برنامه ، برای شما یک حساب جدید در همراه شارژ باز میشود ، شما اعتبار خود را افزایش میدهید و هنگامی که از شارژ آفلاین استفاده مینمایید از اعتبار شما کم میشود "));
		faqAdapter.items.add(new KeyValue("آیا برای شارژ آفلاین ، اطلاعات کارت بانکی خود را باید به شما بدهم ؟",
				"خیر ، به هیچ وجه . شما وجه دلخواه خود را با استفاده از درگاه پرداخت بانکی به اعتبار برنامه اضافه می نمایید"));
		faqAdapter.items.add(new KeyValue("من به برنامه شما اطمینان ندارم ! از کجا معلوم که اعتبارم یک بارگی صفر نشود !؟",
				"ما تمام تلاش خود را برای امنیت و اطمینان هر چه بیشتر کاربران انجام میدهیم  ، به عنوان نمونه شما میتوانید در هر لحظه اعتبار خود و  لیست کامل افزایش و یا کاهش اعتبارات را مشاهده نمایید ، برای مشاهده  لیست تغییرات اعتبار بر روی کارت اعتباری بالا در سمت چپ برنامه ضربه بزنید . همچنین شما میتوانید در هر لحظه از شبانه روز با ما تماس بگیرید . در ضمن  بعد از هر خرید آفلاین یا افزایش اعتبار مقدار اعتبار شما در صورت اتصال به اینترنت  آنی تغییر میکند ."));
		faqAdapter.items.add(new KeyValue("اگر شخص دیگری از اعتبار من خریداری کند ، من مطلع خواهم شد  ؟",
				"بله ، در همان لحظه . اگر شخصی دیگری با داشتن شماره موبایل و رمز عبور شما ، از اعتبار شما خرید کند ، به شما در همان لحظه پیامکی ارسال خواهد شد . میتوانید این موضوع را امتحان نمایید ."));
		faqAdapter.items.add(new KeyValue("هنگام درخواست شارژ آفلاین ، پیامکی مبنی برعدم اعتبار کافی به من میرسد.",
				"برای استفاده از خدمات شارژ آفلاین ، میبایست از قبل به میزان کافی در حساب خوداعتبار داشته باشید ، در غیر این صورت این پیامک بدست شما خواهد رسید . این پیامک بدان معناست که اعتبار شما در برنامه به حد کافی نیست ."));
		faqAdapter.items.add(new KeyValue(".میزان اعتبارم را از کجا میتوانم ببینم ؟",
				"در قسمت بالای  برنامه ، میتوانید اعتبار خود را مشاهده نمایید "));
		faqAdapter.items.add(new KeyValue("فرق شارژ اضطراری و شارژ آفلاین چیست ؟",
				"در هنگام استفاده از شارژ آفلاین، یک پیامک که شامل درخواست شماست به سرور ارسال میشود، حال هنگامی که شما شارژ سیم کارتتان به طور کامل تمام شده باشد ، قاعدتا نمی توانید دیگر هیچ پیامکی ارسال نمایید ، در این حالت شما میتوانید از شارژ اضطرارای استفاده نمایید ."));
		faqAdapter.items.add(new KeyValue("هنگام استفاده از شارژ آفلاین ، برنامه بر روی قسمت ارسال درخواست می ماند ، چه باید کرد ؟",
				"اگر شارژ سیم کارت شما به طور کامل تمام شده باشد، این اتفاق خواهد افتاد . از گزینه شارژ اضطراری استفاده نمایید ."));
		faqAdapter.items.add(new KeyValue("برای یکی از دوستانم شارژ خریداری نمودم ، از کجا مطمئن شوم که شارژ به ایشان رسیده است  ؟",
				"به قسمت لیست خرید رفته ، بر روی آیتم مورد نظر ضربه بزنید ، و گزینه پیگیری شارژ را انتخاب نمایید ."));
		faqAdapter.items.add(new KeyValue("رمز عبورم را فراموش کردم ، چه باید کرد ؟",
				"کلید منو را زده و از قسمت تماس با ما مشکلات خود را بیان نمایید"));
		faqAdapter.items.add(new KeyValue("من در استفاده از برنامه با مشکل بر خوردم .",
				"در هر لحظه از شبانه روز با ما تماس بگیرید ."));

		// Called once, after the last add, so the whole set of pairs is in items before the
		// adapter refreshes.
		faqAdapter.refresh();

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		LayoutInflater lInflater = getLayoutInflater();
		// The factory is set on the activity's layout inflater after the menu resource has been
		// inflated.
		lInflater.setFactory(new FaqViewFactory(this));
		return super.onCreateOptionsMenu(menu);
		
	}
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		 // Only a key-up with repeat count zero counts, so a held back key triggers this once.
		 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			 // Starts ac_main and finishes this activity, so back leads to the main screen even if
			 // another screen opened this one.
			 Intent intent = new Intent(this, ac_main.class);
			 startActivity(intent);
	         finish();
			 
         }

         // The event is still passed to the superclass after this activity finishes.
         return super.onKeyUp(keyCode, event);
     }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Each recognised id starts an activity, and none of the cases finish this one.
		switch (item.getItemId()){
		
		case R.id.menu_settings:
            Intent acSettings = new Intent(ac_faq.this, ac_settings.class);
            startActivity(acSettings);
            break;
		
		case R.id.menu_learn:
            Intent acTutorial = new Intent(ac_faq.this, ac_tutorial.class);
            startActivity(acTutorial);
            break;
		
		case R.id.menu_ezterari:
            Intent acEmergency = new Intent(ac_faq.this, ac_emergency.class);
            startActivity(acEmergency);
            break;
		
		case R.id.menu_tamasbama:
            Intent acContact = new Intent(ac_faq.this, ac_contact.class);
            startActivity(acContact);
            break;
		
		case R.id.menu_ersal:
            
			// Any exception from building the intent or starting the chooser is caught and
			// ignored, so the method still returns true.
			try{
	             Intent sendIntent = new Intent();
	             sendIntent.setAction(Intent.ACTION_SEND);
	             sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hamrah Charge");
	             String shareBody = "http://www.app.example/?d=1";
	             sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	             sendIntent.setType("text/plain");
	             startActivity(Intent.createChooser(sendIntent, "Share App"));
	        }catch (Exception e){
	        }
			
            break;
		
	}
		
		// Returns true for every id, including ones no case matches, so the superclass never
		// handles the selection.
		return true;
	}

}
