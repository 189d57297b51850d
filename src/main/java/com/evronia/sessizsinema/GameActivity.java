/*
 * Runs a two-team silent-movie guessing game: film titles from a shuffled list are shown one at a
 * time, a 60-second countdown times each team's round, and a dialog after each round updates the
 * scores and hands the turn to the other team. onCreate picks the title list from the static type,
 * wires the two buttons and builds the timer. Both the timer's ticks and the correct-answer button
 * end in displayGameOverDialog, whose dialog buttons reset the round state. That state lives in
 * shared fields (progress, filmCount, turn, the scores) and in the button labels, which the click
 * handlers compare against. Banner and interstitial ads load only when hasInternetConnection
 * reports a connected network.
 */
package com.evronia.sessizsinema;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;

/**
 * The visible text of buttonStart and buttonLeft doubles as game state: the handlers compare
 * labels with fixed Turkish strings, so changing any label text means changing every equals check
 * that tests it, or a press will silently do nothing.
 */
public class GameActivity extends Activity {

    TextView team1Score;
    TextView team2Score;
    Button buttonLeft;
    TextView time;
    Button buttonStart;
    TextView film;
    ProgressBar pb;
    /**
     * Receives the elapsed-second count on each tick and is reset to 0 whenever a new round is
     * prepared.
     */
    CircularProgress circularProgressBar;
    /**
     * Built once in onCreate and reused for every round; start() after cancel() begins a fresh
     * 60-second countdown rather than resuming the old one.
     */
    CountDownTimer countDownTimer;
    /**
     * Read once in onCreate to pick the title list (0 mixed, 1 domestic, 2 foreign, anything else
     * mixed); being static, its value is shared by every instance of this activity.
     */
    static int type = 0;
    /**
     * Replaced by a new instance each time displayGameOverDialog decides to request an ad;
     * displayInterstitial shows whichever instance was stored last.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Combines the titles of the two lists below, foreign titles first; it is the default pool for
     * type 0 and for any unrecognised type.
     */
    String karisikSinema[] = {"Esaretin Bedeli (The Shawshank Redemption)","Yüzüklerin Efendisi (The Lord of The Rings)","Kara Şövalye (The Dark Knight)","Baba (The Godfather)",
            "Dövüş Kulübü(Fight Club)","İyi,Kötü ve Çirkin(Il buono, il brutto, il cattivo)","Yeşil Yol (The Green Mile)",
            "Sevginin Gücü (Leon)","Yedi(Seven)","Piyanist (The Pianist)","Akıl Defteri(Memento)","Felekten Bir Gece(The Hangover)",
            "Ucuz Roman(Pulp Fiction)","Milyonluk Bebek (Million Dollar Baby)","Oyuncak Hikayesi(Toy Story)","Akıl Oyunları(A Beautiful Mind)",
            "Altıncı His(The Sixth Sense)","Kuzuların Sessizliği(The Silence Of The Lambs)","Adalet Peşinde(Law Abiding Citizen)",
            "Yukarı Bak(Up)","Yaralı Yüz( Scarface)","Yeni Hayat(Cast Away)","Büyük Balık(Big Fish)","Kadın Kokusu(Scent Of A Woman)",
            "İçimdeki Deniz (Mar Adentro)","Fil Adam( The Elephant Man)","Karanlıkta Dans(Dancer In The Dark)","Bisiklet Hırsızları(Ladri Di Biciclette)",
            "Kızgın Boğa(Raging Bull)","Kurtlarla Dans(Dances With Wolves)",
            "Yağmur Altında(Singin’In The Rain)","Umudunu Kaybetme(The Pursuit of Happyness)","Kanlı Elmas(Blood Diamond)",
            "Zindan Adası(Shutter Island)","Sil Baştan(Eternal Sunshine of the Spotless Mind)","Şimdi ya da Asla(The Bucket List)","Boş Ev(Bin-Jip)"
            ,"Zor Ölüm(Die Hard)","Motosiklet Günlüğü(The Motorcycle Diaries)","Yedinci Mühür(Det sjunde inseglet)","Titanik(Titanic)","Milyoner(Slumdog Millionaire)",
            "Makas Eller(Edward Scissorhands)","Yedi Yaşam(Seven Pounds)","Şeytanın Avukatı(Devil’s Advocate)","Yağmur Adam(Rain Man)",
            "Cinnet(The Shining)","Çikolata/Chocolat)","Saksı Olmanın Faydaları(The Perks Of Being A Wallflower)","Taksi Şoförü(Taxi Driver)",
            "Uçurtma Avcısı(The Kite Runner)","Karga(The Crow)","İlk Aşk(Flipped)","İlk Korku(Primal Fear)" ,"Kelebek ve Dalgıç(Le Scaphandre et Le Papillon)",
            "Ölüm Kitabı(Misery)","Sol Ayağım(My Left Foot: The Story of Christy Brown)","Kelebek Etkisi(The Butterfly Effect)",
            "Buz Devri(Ice Age)","Testere(Saw)","Demir Adam(Iron Man)","Koku: Bir Katilin Hikayesi(Perfume: The Story of a Murderer)",
            "Siyah Kuğu(Black Swan)","Örümcek Adam(Spider-Man)","Aşk Doktoru(Hitch)","Mumya(The Mummy)","Maske(The Mask)",
            "Aşkın 500 Günü(500 Days Of Summer)","Evde Tek Başına(Home Alone)","Aşk ve Gurur(Pride And Prejudice)",
            "Ben,Robot(I, Robot)","Kalbini Dinle(August Rush)","Yeşil Sokak Holiganları(Green Street Hooligans)",
            "Yıldız Tozu(Stardust)","Tetikçi(Shooter)","Bıçağın İki Yüzü(Blade)","Dövüşçü(The Fighter)","Duvak(The Painted Veil)",
            "Çarpışma(Crash)","Aklı Havada(Up in The Air)","Kara Kedi Ak Kedi(Black Cat White Cat)","Şampiyon(Secretariat)",
            "Yüz Yüze(Face/Off)","Hızlı ve Öfkeli(The Fast And The Furious)","Kadın Aklı Erkek Aklı(The Ugly Truth)",
            "Göl Evi(The Lake House)","Taşıyıcı(The Transporter)","Kız Kardeşimin Hikayesi(My Sister’s Keeper)",
            "Tatil(The Holiday)","Telefon Kulübesi(Phone Booth)","Soğuk Dağ(Cold Mountain)","Gol!(Goal)","Hız Tuzağı(Speed)",
            "Yeraltı Canavarı(Tremors)","Ejderha Dövmeli Kız(The Girl With The Dragon Tattoo)","Erkekler Ağlamaz(Boys Don’t Cry)",
            "Son Durak(Final Destination)","Halka(The Ring)","Çığlık(Scream)","Siyah Giyen Adamlar(Men in Black)",
            "Tesadüf(Serendipity)","Ceset(El Cuerpo)","Aşkın Gücü(What Dreams May Come)",
            "Açlık Oyunları(The Hunger Games)","Şeytan Marka Giyer(The Devil Wears Prada)","Arabalar(Cars)","Gece ve Gündüz(Knight and Day)",
            "Git Başımdan(Due Date)","Hayalet(Ghost)","Kötü Kızlar(Mean Girls)","Beni Unutma(Remember Me)",
            "Korkunç Bir Film(Scary Movie)","Tepenin Gözleri(The Hills Have Eyes)","Büyükler(Grown Ups)",
            "Korku Kapanı(Wrong Turn)","Aşk Tarifi(No Reservations)","Duvara Karşı(Gegen die Wand)","Saatler(Hours)",
            "Fransız Öpücüğü(French Kiss)","Not Defteri(The Notebook)","Sinek(The Fly)","Saklambaç(Hide And Seek)",
            "Tosun Paşa","Hababam Sınıfı Tatilde","Hababam Sınıfı Uyanıyor","Hababam Sınıfı","Selvi Boylum Al Yazmalım",
            "Neşeli Günler","Kocan Kadar Konuş","Kardeşim Benim","Beyaz Melek","Bizim Hikaye","Kelebeğin Rüyası",
            "İncir Reçeli","Bir Varmış Bir Yokmuş","Eyvah Eyvah","Aşk Sana Benzer","Çılgın Dersane","Bana Masal Anlatma",
            "Unutursam Fısılda","Çakallarla Dans","Yok Artık!","Hadi İnşallah","El Yazısı","Bu Son Olsun",
            "Sen Kimsin?","Dedemin İnsanları","Babam ve Oğlum","Aşk Tesadüfleri Sever","Ya Sonra","İncir Çekirdeği",
            "Gökten Üç Elma Düştü","Mezuniyet","Yüreğine Sor","Ses","Senden Bana Kalan","Beş Şehir","Romantik Komedi",
            "Süt Kardeşler","Çalsın Sazlar","Zilin Sesi","Kara Bela","Aşk Nerede?","Nadide Hayat","Hayat Öpücüğü",
            "Git Başımdan","Uzaklarda Arama","Aşk Oyunu","Kaybedenler Kulübü","Mutlu Aile Defteri","Hayat Sana Güzel",
            "Sağ Salim","Oğlum Bak Git","Komik Bir Aşk Hikayesi","Çınar Ağacı","Neşeli Hayat","Aşk Geliyorum Demez",
            "Şeytanın Pabucu","Avanak Kuzenler","Maskeli Beşler","Aşk Kırmızı","Sadece Sen","Bir Gece","Aşk Tutulması",
            "Gecenin Kanatları","Benim Dünyam","Gergedan Mevsimi","Evim Sensin","Av Mevsimi","Issız Adam","Devlerin Aşkı",
            "Ay Büyürken Uyumam","Bir Avuç Deniz","Yılanların Öcü","Umut Üzümleri","Yeraltı","Dağ","Nefes","Kağıt",
            "Son İstasyon","Her Şey Aşktan","Aşkın İkinci Yarısı","Uzun Hikaye","Dansöz","Rüzgarlı Tepe","Yeşil Işık",
            "Dokuz","O Şimdi Asker","Gönül Yarası","Hızlı Adımlar","Okul","Yazı Tura","Eğreti Gelin","Şans Kapıyı Kırınca",
            "Hırsız Var!","Beş Vakit","İlk Aşk","Küçük Kıyamet","Kabadayı","Kutsal Damacana","Üç Maymun",
            "Karpuz Kabuğundan Gemiler Yapmak","Güneşi Gördüm","İki Dil Bir Bavul","Filler ve Çimen","Tatil Kitabı",
            "Yumurta","Süt","Nar","Labirent","Süt Kardeşler","Çöpçüler Kralı","Kapıcılar Kralı","Kış Uykusu",
            "Yol","Devrim Arabaları","Ağır Roman","Gizli Yüz","Nokta","Üçüncü Sayfa","Sınav" };


    /**
     * Pool for type 1; because it is an instance array, the in-place shuffle in onCreate reorders
     * only this activity's copy.
     */
    String yerliSinema[] = {"Tosun Paşa","Hababam Sınıfı Tatilde","Hababam Sınıfı Uyanıyor","Hababam Sınıfı","Selvi Boylum Al Yazmalım",
            "Neşeli Günler","Kocan Kadar Konuş","Kardeşim Benim","Beyaz Melek","Bizim Hikaye","Kelebeğin Rüyası",
            "İncir Reçeli","Bir Varmış Bir Yokmuş","Eyvah Eyvah","Aşk Sana Benzer","Çılgın Dersane","Bana Masal Anlatma",
            "Unutursam Fısılda","Çakallarla Dans","Yok Artık!","Hadi İnşallah","El Yazısı","Bu Son Olsun",
            "Sen Kimsin?","Dedemin İnsanları","Babam ve Oğlum","Aşk Tesadüfleri Sever","Ya Sonra","İncir Çekirdeği",
            "Gökten Üç Elma Düştü","Mezuniyet","Yüreğine Sor","Ses","Senden Bana Kalan","Beş Şehir","Romantik Komedi",
            "Süt Kardeşler","Çalsın Sazlar","Zilin Sesi","Kara Bela","Aşk Nerede?","Nadide Hayat","Hayat Öpücüğü",
            "Git Başımdan","Uzaklarda Arama","Aşk Oyunu","Kaybedenler Kulübü","Mutlu Aile Defteri","Hayat Sana Güzel",
            "Sağ Salim","Oğlum Bak Git","Komik Bir Aşk Hikayesi","Çınar Ağacı","Neşeli Hayat","Aşk Geliyorum Demez",
            "Şeytanın Pabucu","Avanak Kuzenler","Maskeli Beşler","Aşk Kırmızı","Sadece Sen","Bir Gece","Aşk Tutulması",
            "Gecenin Kanatları","Benim Dünyam","Gergedan Mevsimi","Evim Sensin","Av Mevsimi","Issız Adam","Devlerin Aşkı",
            "Ay Büyürken Uyumam","Bir Avuç Deniz","Yılanların Öcü","Umut Üzümleri","Yeraltı","Dağ","Nefes","Kağıt",
            "Son İstasyon","Her Şey Aşktan","Aşkın İkinci Yarısı","Uzun Hikaye","Dansöz","Rüzgarlı Tepe","Yeşil Işık",
            "Dokuz","O Şimdi Asker","Gönül Yarası","Hızlı Adımlar","Okul","Yazı Tura","Eğreti Gelin","Şans Kapıyı Kırınca",
            "Hırsız Var!","Beş Vakit","İlk Aşk","Küçük Kıyamet","Kabadayı","Kutsal Damacana","Üç Maymun",
            "Karpuz Kabuğundan Gemiler Yapmak","Güneşi Gördüm","İki Dil Bir Bavul","Filler ve Çimen","Tatil Kitabı",
            "Yumurta","Süt","Nar","Labirent","Süt Kardeşler","Çöpçüler Kralı","Kapıcılar Kralı","Kış Uykusu",
            "Yol","Devrim Arabaları","Ağır Roman","Gizli Yüz","Nokta","Üçüncü Sayfa","Sınav" };

    /**
     * Pool for type 2, titles given as a Turkish name followed by the original name in
     * parentheses.
     */
    String yabanciSinema[] = {"Esaretin Bedeli (The Shawshank Redemption)","Yüzüklerin Efendisi (The Lord of The Rings)","Kara Şövalye (The Dark Knight)","Baba (The Godfather)",
            "Dövüş Kulübü(Fight Club)","İyi,Kötü ve Çirkin(Il buono, il brutto, il cattivo)","Yeşil Yol (The Green Mile)",
            "Sevginin Gücü (Leon)","Yedi(Seven)","Piyanist (The Pianist)","Akıl Defteri(Memento)","Felekten Bir Gece(The Hangover)",
            "Ucuz Roman(Pulp Fiction)","Milyonluk Bebek (Million Dollar Baby)","Oyuncak Hikayesi(Toy Story)","Akıl Oyunları(A Beautiful Mind)",
            "Altıncı His(The Sixth Sense)","Kuzuların Sessizliği(The Silence Of The Lambs)","Adalet Peşinde(Law Abiding Citizen)",
            "Yukarı Bak(Up)","Yaralı Yüz( Scarface)","Yeni Hayat(Cast Away)","Büyük Balık(Big Fish)","Kadın Kokusu(Scent Of A Woman)",
            "İçimdeki Deniz (Mar Adentro)","Fil Adam( The Elephant Man)","Karanlıkta Dans(Dancer In The Dark)","Bisiklet Hırsızları(Ladri Di Biciclette)",
            "Kızgın Boğa(Raging Bull)","Kurtlarla Dans(Dances With Wolves)",
            "Yağmur Altında(Singin’In The Rain)","Umudunu Kaybetme(The Pursuit of Happyness)","Kanlı Elmas(Blood Diamond)",
            "Zindan Adası(Shutter Island)","Sil Baştan(Eternal Sunshine of the Spotless Mind)","Şimdi ya da Asla(The Bucket List)",
            "Boş Ev(Bin-Jip)","Zor Ölüm(Die Hard)","Motosiklet Günlüğü(The Motorcycle Diaries)","Yedinci Mühür(Det sjunde inseglet)",
            "Titanik(Titanic)","Milyoner(Slumdog Millionaire)","Makas Eller(Edward Scissorhands)","Yedi Yaşam(Seven Pounds)",
            "Şeytanın Avukatı(Devil’s Advocate)","Yağmur Adam(Rain Man)","Cinnet(The Shining)","Çikolata/Chocolat)",
            "Saksı Olmanın Faydaları(The Perks Of Being A Wallflower)","Taksi Şoförü(Taxi Driver)" ,"Uçurtma Avcısı(The Kite Runner)",
            "Karga(The Crow)","İlk Aşk(Flipped)","İlk Korku(Primal Fear)","Kelebek ve Dalgıç(Le Scaphandre et Le Papillon)",
            "Ölüm Kitabı(Misery)","Sol Ayağım(My Left Foot: The Story of Christy Brown)","Kelebek Etkisi(The Butterfly Effect)",
            "Buz Devri(Ice Age)","Testere(Saw)","Demir Adam(Iron Man)","Koku: Bir Katilin Hikayesi(Perfume: The Story of a Murderer)",
            "Siyah Kuğu(Black Swan)","Örümcek Adam(Spider-Man)","Aşk Doktoru(Hitch)","Mumya(The Mummy)","Maske(The Mask)",
            "Aşkın 500 Günü(500 Days Of Summer)","Evde Tek Başına(Home Alone)","Aşk ve Gurur(Pride And Prejudice)","Ben,Robot(I, Robot)",
            "Kalbini Dinle(August Rush)","Yeşil Sokak Holiganları(Green Street Hooligans)","Yıldız Tozu(Stardust)",
            "Tetikçi(Shooter)","Bıçağın İki Yüzü(Blade)","Dövüşçü(The Fighter)","Duvak(The Painted Veil)",
            "Çarpışma(Crash)","Aklı Havada(Up in The Air)","Kara Kedi Ak Kedi(Black Cat White Cat)","Şampiyon(Secretariat)",
            "Yüz Yüze(Face/Off)","Hızlı ve Öfkeli(The Fast And The Furious)","Kadın Aklı Erkek Aklı(The Ugly Truth)",
            "Göl Evi(The Lake House)","Taşıyıcı(The Transporter)","Kız Kardeşimin Hikayesi(My Sister’s Keeper)",
            "Tatil(The Holiday)","Telefon Kulübesi(Phone Booth)","Soğuk Dağ(Cold Mountain)","Gol!(Goal)","Hız Tuzağı(Speed)",
            "Yeraltı Canavarı(Tremors)","Ejderha Dövmeli Kız(The Girl With The Dragon Tattoo)","Erkekler Ağlamaz(Boys Don’t Cry)",
            "Son Durak(Final Destination)","Halka(The Ring)","Çığlık(Scream)","Siyah Giyen Adamlar(Men in Black)",
            "Tesadüf(Serendipity)","Ceset(El Cuerpo)","Aşkın Gücü(What Dreams May Come)",
            "Açlık Oyunları(The Hunger Games)","Şeytan Marka Giyer(The Devil Wears Prada)","Arabalar(Cars)","Gece ve Gündüz(Knight and Day)",
            "Git Başımdan(Due Date)","Hayalet(Ghost)","Kötü Kızlar(Mean Girls)","Beni Unutma(Remember Me)",
            "Korkunç Bir Film(Scary Movie)","Tepenin Gözleri(The Hills Have Eyes)","Büyükler(Grown Ups)",
            "Korku Kapanı(Wrong Turn)","Aşk Tarifi(No Reservations)","Duvara Karşı(Gegen die Wand)","Saatler(Hours)",
            "Fransız Öpücüğü(French Kiss)","Not Defteri(The Notebook)","Sinek(The Fly)","Saklambaç(Hide And Seek)"};


    /**
     * Points at one of the three arrays above rather than a copy, so shuffling it reorders that
     * array itself.
     */
    String oyunListe[];
    /**
     * Seconds elapsed in the running round; onTick advances it, the display shows 60 minus it, and
     * every round reset sets it back to 0.
     */
    int progress = 0;
    /**
     * Index of the next title to show; every read after the first is taken modulo the list length,
     * so the list wraps around instead of running out.
     */
    int filmCount = 0;
    /**
     * Team whose round is running, always 1 or 2; it flips after every dialog outcome.
     */
    int turn = 1;
    int score1 = 0;
    int score2 = 0;
    /**
     * Counts game-over dialogs opened by this activity; it drives the interstitial schedule.
     */
    int adCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Without a connection the banner view stays on screen but no ad request is ever made for
        // it.
        if (hasInternetConnection(this)) {

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Keeps the display awake while the activity is visible, so the screen does not sleep in
        // the middle of a timed round.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The value of type chooses the pool; the default branch keeps oyunListe non-null for any
        // out-of-range value.
        switch (type) {
            case 0:
                oyunListe = karisikSinema;
                break;
            case 1:
                oyunListe = yerliSinema;
                break;
            case 2:
                oyunListe = yabanciSinema;
                break;
            default:
                oyunListe = karisikSinema;
                break;
        }

        // Arrays.asList returns a view backed by the array, so shuffling that view reorders
        // oyunListe in place and the later index reads see the new order.
        Collections.shuffle(Arrays.asList(oyunListe));
        film = findViewById(R.id.film);
        // Shows index 0 and leaves filmCount at 1; no modulo is needed here because the list is
        // non-empty.
        film.setText(oyunListe[filmCount++]);
        team1Score = findViewById(R.id.team1Text);
        team2Score = findViewById(R.id.team2Text);
        // Team 1 plays first (turn starts at 1), so team 2's score text is drawn in translucent
        // white to mark it as waiting.
        team2Score.setTextColor(Color.parseColor("#55ffffff"));

        buttonLeft = findViewById(R.id.buttonLeft);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a round starts the left button skips to another title; while a round runs
                // its label is "Doğru Cevap" and a press ends the round as answered.
                if (buttonLeft.getText().equals("Yeni Film")) {
                    // Example: with a list of N titles, when filmCount reaches N the index becomes
                    // N % N = 0 and the shuffled order repeats from the start.
                    film.setText(oyunListe[filmCount++ % oyunListe.length]);
                } else if (buttonLeft.getText().equals("Doğru Cevap")) {
                    // Reason 2 means the current team guessed correctly; any reason other than 1
                    // takes this path in displayGameOverDialog.
                    displayGameOverDialog(2);

                }
            }
        });

        // Counts down 60 seconds with a tick every second; CountDownTimer fires the first tick
        // right after start(), so the display changes at once.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The label, not the timer, normally ends the round: it reads 1 after progress
                // reaches 59, and the next tick opens the time-up dialog. The label must always
                // hold an integer, or parseInt throws.
                if (Integer.parseInt(time.getText().toString()) == 1) {
                    displayGameOverDialog(1);
                    return;
                }
                // Trace: the first tick passes 0 to the bar, sets progress to 1 and shows 59; the
                // tick that shows 1 passes 58 to the bar.
                circularProgressBar.setProgress(progress);
                progress++;
                time.setText(Integer.toString(60 - progress));
            }

            @Override
            public void onFinish() {
                // Fallback for when the underlying countdown runs out before the label check
                // fires; the dialog cancels the timer, so the two paths do not both open it.
                displayGameOverDialog(1);
            }
        };

        // These views are looked up after the timer object is built, which is fine because onTick
        // only runs after the start button is pressed.
        circularProgressBar = findViewById(R.id.progressbar);
        time = findViewById(R.id.time);
        // With progress still 0 the label starts at 60.
        time.setText(Integer.toString(60 - progress));

        buttonStart = findViewById(R.id.start);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press of a round: start the countdown and switch the left button to its
                // answer role.
                if (buttonStart.getText().equals("Oyuna Başla")) {

                    countDownTimer.start();
                    buttonStart.setText("Oyunu Durdur");
                    buttonLeft.setText("Doğru Cevap");
                } else if (buttonStart.getText().equals("Oyunu Durdur")) {
                    // Pausing only cancels the timer; progress and the label keep their values.
                    countDownTimer.cancel();
                    buttonStart.setText("Oyuna Devam Et");
                } else if (buttonStart.getText().equals("Oyuna Devam Et")) {
                    // Resuming starts a new 60-second countdown, but the display keeps counting
                    // from the saved progress, so the round still ends when the label reaches 1.
                    countDownTimer.start();
                    buttonStart.setText("Oyunu Durdur");
                    buttonLeft.setText("Doğru Cevap");
                }
            }
        });

    }

    public void displayGameOverDialog(int reason) {
        // An interstitial is loaded on every seventh dialog
        if (adCount % 7 == 0) {
            // adCount is tested before it is incremented, so the 1st, 8th, 15th and later dialogs
            // (adCount 0, 7, 14) request an ad; with no connection that turn is skipped, not moved
            // to the next dialog.
            if (hasInternetConnection(this)) {
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest ar = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(ar);
                // The ad is shown from the load callback, so it appears whenever loading
                // completes, possibly over the dialog that is already open.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        displayInterstitial();
                    }
                });
            }
        }
        // Incremented on every call, whether or not an ad was requested.
        adCount++;
        // Reason 1 is time-up: the players report whether they found the answer. Every other
        // reason follows a correct answer, which is scored at once.
        if (reason == 1) {

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog);
            // Not cancelable, so the dialog closes only through one of its two buttons, each of
            // which resets the round.
            dialog.setCancelable(false);
            TextView text = dialog.findViewById(R.id.textView);
            // Built before turn changes, so it names the next team. Example: turn is 1, so the
            // text says team 2.
            text.setText("Süreniz bitti, sıra " + (turn == 1 ? "2" : "1") + ".takımda. Doğru cevabı bulabildiniz mi?");

            Button dialogButton1 = dialog.findViewById(R.id.button1);
            Button dialogButton2 = dialog.findViewById(R.id.button2);
            dialogButton1.setText("Doğru Cevap");
            dialogButton2.setText("Yanlış Cevap");

            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Credits the team whose round just timed out, then passes the turn to the
                    // other team.
                    if (turn == 2) {
                        score2++;
                        team2Score.setText("2.Takım : " + String.valueOf(score2));
                        turn = 1;
                    } else {
                        score1++;
                        turn = 2;
                        team1Score.setText("1.Takım : " + String.valueOf(score1));
                    }
                    // Reset for a new round: progress and the label go back to the start state,
                    // the buttons regain their pre-round labels, and a new title is shown.
                    dialog.dismiss();
                    progress = 0;
                    buttonStart.setText("Oyuna Başla");
                    buttonLeft.setText("Yeni Film");
                    time.setText("60");
                    circularProgressBar.setProgress(0);
                    film.setText(oyunListe[filmCount++ % oyunListe.length]);
                    // The team that now has the turn is drawn in opaque white and the other in
                    // translucent white; the same block appears in each dialog outcome.
                    if (turn == 1) {
                        team2Score.setTextColor(Color.parseColor("#55ffffff"));
                        team1Score.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        team1Score.setTextColor(Color.parseColor("#55ffffff"));
                        team2Score.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            });
            dialogButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A wrong answer only flips the turn; neither score changes.
                    if (turn == 2) {
                        turn = 1;
                    } else {
                        turn = 2;
                    }
                    dialog.dismiss();
                    progress = 0;
                    buttonStart.setText("Oyuna Başla");
                    buttonLeft.setText("Yeni Film");
                    time.setText("60");
                    circularProgressBar.setProgress(0);
                    film.setText(oyunListe[filmCount++ % oyunListe.length]);
                    if (turn == 1) {
                        team2Score.setTextColor(Color.parseColor("#55ffffff"));
                        team1Score.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        team1Score.setTextColor(Color.parseColor("#55ffffff"));
                        team2Score.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            });
            // The timer is cancelled after the dialog is shown, so no further tick arrives. The
            // label shows 0, and the bar receives 61, a value past any that the ticks pass to it.
            dialog.show();
            countDownTimer.cancel();
            time.setText("0");
            circularProgressBar.setProgress(61);
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog);
            dialog.setCancelable(false);
            TextView text = dialog.findViewById(R.id.textView);
            // Turn still holds the scoring team here, so the text names the other team, as in the
            // time-up branch.
            text.setText("Tebrikler, sıra " + (turn == 1 ? "2" : "1") + ".takımda ");

            Button dialogButton1 = dialog.findViewById(R.id.button1);
            Button dialogButton2 = dialog.findViewById(R.id.button2);
            dialogButton1.setText("Oyuna Devam");
            dialogButton2.setText("Çıkış");
            // Scoring happens immediately, before either dialog button is pressed, because
            // reaching this branch already means a correct answer.
            if (turn == 2) {
                score2++;
                team2Score.setText("2.Takım : " + String.valueOf(score2));
                turn = 1;
            } else {
                score1++;
                turn = 2;
                team1Score.setText("1.Takım : " + String.valueOf(score1));
            }
            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continuing performs the same round reset as the time-up dialog's buttons,
                    // with no score change since the score was already added.
                    dialog.dismiss();

                    progress = 0;
                    buttonStart.setText("Oyuna Başla");
                    buttonLeft.setText("Yeni Film");
                    time.setText("60");
                    circularProgressBar.setProgress(0);
                    film.setText(oyunListe[filmCount++ % oyunListe.length]);
                    if (turn == 1) {
                        team2Score.setTextColor(Color.parseColor("#55ffffff"));
                        team1Score.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        team1Score.setTextColor(Color.parseColor("#55ffffff"));
                        team2Score.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            });
            dialogButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the user to the home screen without finishing this activity or
                    // dismissing the dialog; onPause then cancels the timer.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                }
            });
            // Same closing steps as the time-up branch: show the dialog, stop the timer, show 0
            // and push the bar past the values the ticks pass.
            dialog.show();
            countDownTimer.cancel();
            time.setText("0");
            circularProgressBar.setProgress(61);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown when the activity leaves the foreground. The label is set to the
        // resume text even if no round was running, so the next press starts a countdown.
        countDownTimer.cancel();
        buttonStart.setText("Oyuna Devam Et");
    }

    /**
     * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected, and
     * false when none does; each lookup can return null, hence the checks.
     */
    public boolean hasInternetConnection(Activity act) {
        ConnectivityManager cm = (ConnectivityManager) act
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        // Covers connections that are neither Wi-Fi nor mobile, as long as they are the active
        // network.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

    public void displayInterstitial() {
        // Guards against being called before the ad finished loading; called from onAdLoaded, the
        // check normally passes.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
