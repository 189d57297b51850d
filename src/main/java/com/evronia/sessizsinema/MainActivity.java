/*
 * Main menu screen that wires four layout buttons to click listeners. Three of them write a mode
 * number into the static GameActivity.type and then call startGame, and the fourth opens a store
 * page through an ACTION_VIEW intent. The mode reaches the game only through that shared static
 * field, because the launch intent carries no extras.
 */
package com.evronia.sessizsinema;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity{
    
    private Button yerli;
    private Button yabanci;
    private Button karisik;
    private Button rate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because findViewById searches this content view and
        // would return null before it exists.
        setContentView(R.layout.activity_main);
        yerli = findViewById(R.id.nativeButton);
        yerli.setOnClickListener(yerliClick);
        yabanci = findViewById(R.id.strangerButton);
        yabanci.setOnClickListener(yabanciClick);
        karisik = findViewById(R.id.allButton);
        karisik.setOnClickListener(karisikClick);
        rate = findViewById(R.id.rateButton);
        rate.setOnClickListener(rateClick);
    }
    // Game type: 0 = mixed, 1 = domestic, 2 = foreign
    View.OnClickListener yerliClick = new View.OnClickListener() {
        
        public void onClick(View v) {
        	// The field has to be set before startGame, since the intent carries no mode of its
        	// own.
        	GameActivity.type = 1;
        	startGame();
        }
    };
    View.OnClickListener yabanciClick = new View.OnClickListener() {
        
        public void onClick(View v) {
        	GameActivity.type = 2;
        	startGame();
        }
    };
    View.OnClickListener karisikClick = new View.OnClickListener() {
        
        public void onClick(View v) {
        	GameActivity.type = 0;
        	startGame();
        }
    };
    View.OnClickListener rateClick = new View.OnClickListener() {
        
        public void onClick(View v) {
        	// ACTION_VIEW with a web URI lets the system pick whichever installed app handles that
        	// address.
        	Intent intent = new Intent(Intent.ACTION_VIEW);
        	intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evronia.sessizsinema"));
        	startActivity(intent);
        }
    };
    /**
     * Launches GameActivity on top of this screen, so MainActivity stays on the back stack beneath
     * it.
     */
    public void startGame(){
    	Intent intent = new Intent(MainActivity.this, GameActivity.class);
    	startActivity(intent);
    }
}
