#!/bin/bash
# Makes the placeholder drawables in src/main/res/drawable/: one plain solid shape per image,
# a colour per kind (hotel logos, banners, thumbnails, membership text, buttons, marks, icons,
# backgrounds), and the word of each button drawn on its image (ImageMagick's convert, DejaVu Sans).
# Buttons get one PNG per state and a state-list XML (selector_*) that picks them.
# Run from the repository root: bash build/make_drawables.sh
set -e
cd "$(dirname "$0")/.."
OUT=src/main/res/drawable
mkdir -p "$OUT"
FONT=DejaVu-Sans

# box NAME W H FILL TEXTCOLOUR POINTSIZE TEXT  -- filled rectangle, word centred
box() {
	convert -size "$2x$3" "xc:$4" -font $FONT -pointsize "$6" -fill "$5" -gravity center \
		-annotate +0+0 "$7" -strip PNG8:"$OUT/$1.png"
}
# rbox NAME W H FILL TEXTCOLOUR POINTSIZE TEXT  -- rounded rectangle on transparent, word centred
rbox() {
	convert -size "$2x$3" xc:none -fill "$4" -draw "roundrectangle 0,0,$(($2-1)),$(($3-1)),6,6" \
		-font $FONT -pointsize "$6" -fill "$5" -gravity center -annotate +0+0 "$7" -strip PNG8:"$OUT/$1.png"
}
# dot NAME SIZE FILL [TEXTCOLOUR POINTSIZE TEXT]  -- filled circle on transparent
dot() {
	local r=$(($2-1))
	if [ -n "$6" ]; then
		convert -size "$2x$2" xc:none -fill "$3" -draw "ellipse $(($r/2)),$(($r/2)) $(($r/2)),$(($r/2)) 0,360" \
			-font $FONT -pointsize "$5" -fill "$4" -gravity center -annotate +0+0 "$6" -strip PNG8:"$OUT/$1.png"
	else
		convert -size "$2x$2" xc:none -fill "$3" -draw "ellipse $(($r/2)),$(($r/2)) $(($r/2)),$(($r/2)) 0,360" \
			-strip PNG8:"$OUT/$1.png"
	fi
}
# plain NAME W H FILL  -- solid rectangle, no word
plain() {
	convert -size "$2x$3" "xc:$4" -strip PNG8:"$OUT/$1.png"
}
# selector NAME NORMAL PRESSED  -- state list: pressed/selected/focused vs normal
selector() {
	cat > "$OUT/$1.xml" <<EOF
<?xml version="1.0" encoding="utf-8"?>
<selector xmlns:android="http://schemas.android.com/apk/res/android">
    <item android:state_pressed="true" android:drawable="@drawable/$3" />
    <item android:state_selected="true" android:drawable="@drawable/$3" />
    <item android:state_focused="true" android:drawable="@drawable/$3" />
    <item android:drawable="@drawable/$2" />
</selector>
EOF
}
# solid NAME COLOUR  -- shape XML of one colour (stretches to any size)
solid() {
	cat > "$OUT/$1.xml" <<EOF
<?xml version="1.0" encoding="utf-8"?>
<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">
    <solid android:color="$2" />
</shape>
EOF
}

# Buttons: normal teal with white word, pressed/selected amber with black word.
BN='#00695C'; BNT='#FFFFFF'; BP='#FFA000'; BPT='#000000'
# button BASE W H POINTSIZE WORD  -- makes BASE_normal.png, BASE_pressed.png and selector_BASE.xml
button() {
	rbox "$1_normal" "$2" "$3" "$BN" "$BNT" "$4" "$5"
	rbox "$1_pressed" "$2" "$3" "$BP" "$BPT" "$4" "$5"
	selector "selector_$1" "$1_normal" "$1_pressed"
}

# --- buttons (their word on the image) ---
button main_btn_5 160 100 18 "Dining"
button main_btn_6 160 100 18 "Events"
button main_btn_7 160 100 18 "Hotel map"
button main_btn_8 160 100 18 "Weddings"
button sliding_login 96 36 14 "Log in"
button sliding_logout 96 36 14 "Log out"
button tripadvisor_close 80 40 11 "TripAdvisor"
button facebook_close 80 40 11 "Facebook"
button naverblog_close 80 40 11 "Naver blog"
button twitter_close 80 40 11 "Twitter"
button flickr_close 80 40 11 "Flickr"
button youtube_close 80 40 11 "YouTube"
# map button of the near list: normal / pressed (icon_search_map_pressed is also shown alone
# when the list is empty)
rbox search_map_btn_normal 64 36 "$BN" "$BNT" 14 "Map"
rbox icon_search_map_pressed 64 36 "$BP" "$BPT" 14 "Map"
selector selector_question_search_map search_map_btn_normal icon_search_map_pressed
# action bar up indicators
rbox actionbar_title_drawer_normal 56 36 "$BN" "$BNT" 13 "Menu"
rbox actionbar_title_drawer_pressed 56 36 "$BP" "$BPT" 13 "Menu"
selector actionbar_selector_title_drawer actionbar_title_drawer_normal actionbar_title_drawer_pressed
rbox actionbar_title_back_normal 56 36 "$BN" "$BNT" 13 "Back"
rbox actionbar_title_back_pressed 56 36 "$BP" "$BPT" 13 "Back"
selector actionbar_selector_title_back actionbar_title_back_normal actionbar_title_back_pressed

# --- hotel logos (brown/gold family): 01..08 per brand, small for lists, larger for the info screen ---
LOGO_NAMES=(Velmora Corvane Lindqvist Stayra Orvanel Tessaly Maribel Quillon)
LOGO_COLOURS=('#8D5524' '#A0692E' '#7B4A1E' '#B07A36' '#94602A' '#6E4219' '#A8733A' '#85551F')
for i in 0 1 2 3 4 5 6 7; do
	n=$(printf "%02d" $((i+1)))
	rbox "icon_hotel_logo_$n" 96 32 "${LOGO_COLOURS[$i]}" '#FFFFFF' 13 "${LOGO_NAMES[$i]}"
	rbox "icon_hotelinfor_logo_$n" 140 44 "${LOGO_COLOURS[$i]}" '#FFFFFF' 18 "${LOGO_NAMES[$i]}"
done

# --- hotel banners (blue family), wide ---
BANNER_COLOURS=('#1E5A8C' '#2E6DA4' '#3A7DB8' '#285F91' '#356FA0' '#1F4F7A')
for b in h0001_1 h0001_2 h0001_3 h0001_4 h0001_5 h0001_6 h0011_1 h0011_2 h0011_3 h0011_4 h0011_5 \
	h0012_1 h0012_2 h0012_4 h0013_1 h0013_2 h0013_4 h0014_1 h0014_2 h0014_4 h0015_1 h0015_2 h0015_4 \
	h0021_1 h0021_2 h0021_6 h0022_1 h0022_2 h0022_5 h0023_1 h0023_2 h0023_4 h0024_1 h0024_2 h0024_5 \
	h0025_1 h0025_3 h0025_4 h0026_1 h0026_2 h0026_5 h0027_1 h0027_2 h0027_5 h0031_1 h0031_2 h0031_4 \
	h0041_1 h0041_2 h0041_5 h0051_1 h0051_2 h0051_5 h0052_1 h0052_2 h0052_5 h0061_1 h0061_2 h0061_5 \
	h0071_1 h0071_2 h0071_5; do
	code=$(echo "${b%_*}" | tr a-z A-Z); num=${b#*_}
	box "$b" 320 160 "${BANNER_COLOURS[$((num-1))]}" '#FFFFFF' 20 "$code photo $num"
done

# --- near-list thumbnails (green family), labelled with the hotel code that shows them ---
THUMBS=(01:H0001 02:H0011 03:H0012 04:H0041 05:H0062 06:H0022 07:H0025 08:H0023 09:H0013 10:H0031
	11:H0014 12:H0024 13:H0015 14:H0051 15:H0061 16:H0052 17:H0071 18:H0026 19:H0027)
THUMB_COLOURS=('#2E7D32' '#388E3C' '#43A047')
k=0
for t in "${THUMBS[@]}"; do
	box "img_hotellist_${t%%:*}" 120 90 "${THUMB_COLOURS[$((k % 3))]}" '#FFFFFF' 16 "${t#*:}"
	k=$((k+1))
done
# image-loader placeholder (grey)
box noimage 120 90 '#9E9E9E' '#FFFFFF' 14 "No image"

# --- membership text images (lavender with dark purple words) ---
for m in 01_1 01_2 01_3 01_4 01_5 01_6 01_6_1 01_7 01_8; do
	box "img_member_txt_$m" 320 56 '#EDE7F6' '#4527A0' 16 "Plus membership guide $m"
done
for m in 02_1 02_2 02_3 02_4 02_4_1 02_5 02_6 02_7; do
	box "img_member_txt_$m" 320 56 '#EDE7F6' '#4527A0' 16 "Membership guide $m"
done

# --- title image of the main screen's action bar (white word on the bar colour) ---
box txt_main_amba 200 40 '#1F4E79' '#FFFFFF' 18 "Hotel Reservation"

# --- icons ---
rbox ic_launcher 48 48 '#1F4E79' '#FFFFFF' 26 "H"
dot icon_search_map 32 '#C62828' '#FFFFFF' 16 "H"

# --- marks and indicators (grey) ---
dot navi_hotelinfor_in 14 '#424242'
dot navi_hotelinfor_out 14 '#BDBDBD'
dot icon_menu_view 28 '#616161' '#FFFFFF' 18 "−"
dot icon_menu_view_01 28 '#9E9E9E' '#FFFFFF' 18 "+"

# --- backgrounds ---
plain bg_title_bar 8 48 '#1F4E79'
plain reservation_content_bg 8 8 '#EEF3F8'
solid white '#FFFFFFFF'
solid transparent_background '#00000000'

# --- word images for ImageButtons that have no art of their own (res-button-words) ---
# One PNG per word (btn_word_*), set as android:src on every button that does that job; the fill
# is the colour of the button's kind (as its layout background), so button and image read as one
# solid shape. Width follows the word. Blue: go on / submit; green: call, agree, install;
# teal: map; orange: reserve, guest, points (black word); red: log out, cancel, disagree, search;
# grey: close; navy/purple: membership and information.
# wbox NAME FILL TEXTCOLOUR POINTSIZE HEIGHT WORD  -- rounded rectangle as wide as the word + margin
wbox() {
	local w
	w=$(convert -font DejaVu-Sans-Bold -pointsize "$4" label:"$6" -format %w info:)
	w=$((w + 24))
	convert -size "${w}x$5" xc:none -fill "$2" -draw "roundrectangle 0,0,$((w-1)),$(($5-1)),6,6" \
		-font DejaVu-Sans-Bold -pointsize "$4" -fill "$3" -gravity center -annotate +0+0 "$6" \
		-strip PNG8:"$OUT/$1.png"
}
wbox btn_word_next '#1E6FD9' '#FFFFFF' 16 40 "Next"
wbox btn_word_book_now '#1E6FD9' '#FFFFFF' 16 40 "Book now"
wbox btn_word_home '#1E6FD9' '#FFFFFF' 16 40 "Home"
wbox btn_word_check_card '#1E6FD9' '#FFFFFF' 14 36 "Check card"
wbox btn_word_verify '#1E6FD9' '#FFFFFF' 16 40 "Verify"
wbox btn_word_log_in '#1E6FD9' '#FFFFFF' 16 40 "Log in"
wbox btn_word_guest '#F57C00' '#000000' 16 40 "Guest"
wbox btn_word_log_out '#D93025' '#FFFFFF' 16 40 "Log out"
wbox btn_word_cancel_reservation '#D93025' '#FFFFFF' 16 40 "Cancel reservation"
wbox btn_word_close '#777777' '#FFFFFF' 14 32 "Close"
wbox btn_word_my_reservations '#5E35B1' '#FFFFFF' 13 36 "My reservations"
wbox btn_word_membership '#1F4E79' '#FFFFFF' 16 40 "Membership"
wbox btn_word_plus_membership '#6A1B9A' '#FFFFFF' 16 40 "Plus membership"
wbox btn_word_my_points '#EF6C00' '#000000' 16 40 "My points"
wbox btn_word_membership_app '#2E7D32' '#FFFFFF' 16 40 "Membership app"
wbox btn_word_install '#2E7D32' '#FFFFFF' 16 40 "Install"
wbox btn_word_more_info '#1F4E79' '#FFFFFF' 16 40 "More info"
wbox btn_word_agree '#2E7D32' '#FFFFFF' 16 40 "Agree"
wbox btn_word_disagree '#C62828' '#FFFFFF' 16 40 "Disagree"
wbox btn_word_call '#2E7D32' '#FFFFFF' 16 40 "Call"
wbox btn_word_directions '#00838F' '#FFFFFF' 16 40 "Directions"
wbox btn_word_map '#00838F' '#FFFFFF' 16 40 "Map"
wbox btn_word_near_me '#1565C0' '#FFFFFF' 16 40 "Near me"
wbox btn_word_search '#C62828' '#FFFFFF' 16 40 "Search"
wbox btn_word_change '#1565C0' '#FFFFFF' 14 36 "Change"
wbox btn_word_reserve '#EF6C00' '#000000' 16 40 "Reserve"
wbox btn_word_contact '#6A1B9A' '#FFFFFF' 16 40 "Contact"
# person count: square signs
rbox btn_word_plus 36 36 '#455A64' '#FFFFFF' 26 "+"
rbox btn_word_minus 36 36 '#90A4AE' '#000000' 26 "−"
