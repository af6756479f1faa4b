#!/usr/bin/env python3
"""Makes the asset databases in src/main/assets/ that the app copies to its databases folder
(com.jaltelix.common.database.AssetDatabaseHelper):

  hotellist.sqlite       table hotellist: one row per hotel code the code names (made-up hotels)
  sns_u8.sqlite          table sns_u8: one column per hotel, rows = name, code, social media links
  location_agree.sqlite  table location_service: user_agree_yn = 0 (not agreed yet)

All names, addresses, phone numbers and links are made up. Run from anywhere:
    python3 build/make_assets.py
"""
import os
import sqlite3

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, "src", "main", "assets")

# seq, code, name_ko, name_en, loc_ko, loc_en, address_ko, address_en, dining, weding,
# latitude, longitude, detail_msg, tel
# weding is 'FALSE' for the hotels MainApplication.isSpecialHotel names (no wedding service).
HOTELS = [
    (1, "H0001", "벨모라 그랜드 서울", "Velmora Grand Seoul", "서울", "Seoul",
     "서울특별시 중구 동호로 101", "101 Dongho-ro, Jung-gu, Seoul", "TRUE", "TRUE",
     37.5575, 127.0055, "Full-service hotel with four restaurants and a grand ballroom", "02-6100-0001"),
    (2, "H0011", "코르반 스위트 명동", "Corvane Suites Myeongdong", "서울", "Seoul",
     "서울특별시 중구 명동길 22", "22 Myeongdong-gil, Jung-gu, Seoul", "TRUE", "TRUE",
     37.5636, 126.9850, "Suites in the shopping district with a rooftop lounge", "02-6100-0011"),
    (3, "H0012", "코르반 스위트 강남", "Corvane Suites Gangnam", "서울", "Seoul",
     "서울특별시 강남구 테헤란로 300", "300 Teheran-ro, Gangnam-gu, Seoul", "TRUE", "TRUE",
     37.5010, 127.0390, "Business hotel near the convention centre", "02-6100-0012"),
    (4, "H0021", "스테이라 시티 용산", "Stayra City Yongsan", "서울", "Seoul",
     "서울특별시 용산구 한강대로 55", "55 Hangang-daero, Yongsan-gu, Seoul", "TRUE", "TRUE",
     37.5300, 126.9650, "Simple rooms next to the station", "02-6100-0021"),
    (5, "H0022", "스테이라 시티 인사동", "Stayra City Insadong", "서울", "Seoul",
     "서울특별시 종로구 인사동길 40", "40 Insadong-gil, Jongno-gu, Seoul", "TRUE", "FALSE",
     37.5740, 126.9860, "Steps away from the galleries of the old town", "02-6100-0022"),
    (6, "H0023", "스테이라 시티 마포", "Stayra City Mapo", "서울", "Seoul",
     "서울특별시 마포구 마포대로 88", "88 Mapo-daero, Mapo-gu, Seoul", "TRUE", "TRUE",
     37.5440, 126.9510, "Near the river park and the subway", "02-6100-0023"),
    (7, "H0013", "코르반 스위트 수원", "Corvane Suites Suwon", "경기", "Gyeonggi",
     "경기도 수원시 팔달구 정조로 800", "800 Jeongjo-ro, Paldal-gu, Suwon, Gyeonggi", "TRUE", "TRUE",
     37.2800, 127.0160, "Next to the fortress walls, with family rooms", "031-610-0013"),
    (8, "H0024", "스테이라 시티 판교", "Stayra City Pangyo", "경기", "Gyeonggi",
     "경기도 성남시 분당구 판교역로 150", "150 Pangyoyeok-ro, Bundang-gu, Seongnam, Gyeonggi", "TRUE", "FALSE",
     37.3950, 127.1110, "Compact rooms in the technology valley", "031-610-0024"),
    (9, "H0025", "스테이라 시티 수원역", "Stayra City Suwon Station", "경기", "Gyeonggi",
     "경기도 수원시 팔달구 덕영대로 900", "900 Deogyeong-daero, Paldal-gu, Suwon, Gyeonggi", "TRUE", "FALSE",
     37.2660, 127.0000, "Directly connected to the station", "031-610-0025"),
    (10, "H0041", "린드크비스트 레지던스 고양", "Lindqvist Residence Goyang", "경기", "Gyeonggi",
     "경기도 고양시 일산서구 킨텍스로 200", "200 Kintex-ro, Ilsanseo-gu, Goyang, Gyeonggi", "TRUE", "TRUE",
     37.6680, 126.7450, "Serviced apartments near the exhibition centre", "031-610-0041"),
    (11, "H0014", "코르반 스위트 송도", "Corvane Suites Songdo", "인천", "Incheon",
     "인천광역시 연수구 센트럴로 160", "160 Central-ro, Yeonsu-gu, Incheon", "TRUE", "TRUE",
     37.3920, 126.6440, "Overlooking the central park, 20 minutes from the airport", "032-610-0014"),
    (12, "H0026", "스테이라 시티 인천공항", "Stayra City Incheon Airport", "인천", "Incheon",
     "인천광역시 중구 공항로 424", "424 Gonghang-ro, Jung-gu, Incheon", "FALSE", "FALSE",
     37.4460, 126.4520, "Free shuttle to the terminals every 20 minutes", "032-610-0026"),
    (13, "H0015", "코르반 스위트 대구", "Corvane Suites Daegu", "대구", "Daegu",
     "대구광역시 중구 국채보상로 500", "500 Gukchaebosang-ro, Jung-gu, Daegu", "TRUE", "TRUE",
     35.8710, 128.5960, "In the city centre, close to the shopping streets", "053-610-0015"),
    (14, "H0027", "스테이라 시티 동대구", "Stayra City Dongdaegu", "대구", "Daegu",
     "대구광역시 동구 동대구로 550", "550 Dongdaegu-ro, Dong-gu, Daegu", "FALSE", "FALSE",
     35.8770, 128.6280, "A short walk from the express train station", "053-610-0027"),
    (15, "H0031", "오르바넬 해운대", "Orvanel Haeundae", "부산", "Busan",
     "부산광역시 해운대구 해운대해변로 250", "250 Haeundaehaebyeon-ro, Haeundae-gu, Busan", "TRUE", "TRUE",
     35.1590, 129.1600, "Beachfront hotel with an outdoor pool", "051-610-0031"),
    (16, "H0051", "마리벨 베이 서면", "Maribel Bay Seomyeon", "부산", "Busan",
     "부산광역시 부산진구 중앙대로 700", "700 Jungang-daero, Busanjin-gu, Busan", "TRUE", "FALSE",
     35.1570, 129.0590, "In the heart of the downtown district", "051-610-0051"),
    (17, "H0052", "마리벨 베이 부산역", "Maribel Bay Busan Station", "부산", "Busan",
     "부산광역시 동구 중앙대로 210", "210 Jungang-daero, Dong-gu, Busan", "FALSE", "FALSE",
     35.1150, 129.0410, "Facing the station square and the harbour", "051-610-0052"),
    (18, "H0061", "테살리 인 제주", "Tessaly Inn Jeju", "제주", "Jeju",
     "제주특별자치도 제주시 중앙로 100", "100 Jungang-ro, Jeju-si, Jeju", "TRUE", "FALSE",
     33.5120, 126.5270, "City hotel near the old market", "064-710-0061"),
    (19, "H0062", "테살리 인 제주공항", "Tessaly Inn Jeju Airport", "제주", "Jeju",
     "제주특별자치도 제주시 공항로 10", "10 Gonghang-ro, Jeju-si, Jeju", "FALSE", "FALSE",
     33.5040, 126.4950, "Five minutes from the airport", "064-710-0062"),
    (20, "H0071", "퀼론 리조트 서귀포", "Quillon Resort Seogwipo", "제주", "Jeju",
     "제주특별자치도 서귀포시 중문관광로 72", "72 Jungmungwangwang-ro, Seogwipo-si, Jeju", "TRUE", "TRUE",
     33.2480, 126.4110, "Resort on the southern coast with gardens and a spa", "064-710-0071"),
]

# sns_u8: one column per hotel (the column names the code reads). Row 0 = name, row 1 = hotel
# code (matched by MainApplication.getSnsListForHotel), rows 2..7 = TripAdvisor, Facebook,
# Naver blog, Twitter, Flickr, YouTube links; "N/A" = none (skipped by HotelMainActivity).
SNS_TITLES = ["Name", "Code", "TripAdvisor", "Facebook", "NaverBlog", "Twitter", "Flickr", "YouTube"]
SNS_COLUMNS = [
    ("GAS", "H0001"), ("IAM", "H0011"), ("IAG", "H0012"), ("IASW", "H0013"), ("IAI", "H0014"),
    ("IAB", "H0015"), ("NAG", "H0021"), ("NAD", "H0022"), ("NADG", "H0023"), ("NAB", "H0024"),
    ("NASW", "H0025"), ("MAG", "H0031"), ("PACW", "H0041"), ("IBAD", "H0051"), ("IBABH", "H0052"),
    ("ISAM", "H0071"),
]
# Column order of the table, as MainApplication reads it.
SNS_ORDER = ["GAS", "PACW", "NAG", "NAD", "NADG", "NAB", "MAG", "IAG", "IAM", "IAI", "IASW",
             "IAB", "NASW", "IBAD", "IBABH", "ISAM"]
SNS_SITES = ["tripadvisor", "facebook", "naverblog", "twitter", "flickr", "youtube"]


def sns_values(column, code, index):
    values = [column, code]
    for k, site in enumerate(SNS_SITES):
        # every hotel has TripAdvisor and Facebook; the others skip some sites in turn
        if k >= 2 and (index + k) % 3 == 0:
            values.append("N/A")
        else:
            values.append("https://example.com/%s/%s" % (site, code.lower()))
    return values


def new_db(name):
    path = os.path.join(ASSETS, name)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    # the metadata table Android's SQLiteDatabase expects, and the version SQLiteOpenHelper(…, 1)
    # expects, so opening it needs no upgrade
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES (?)", ("en_US",))
    db.execute("PRAGMA user_version = 1")
    return db


def make_hotellist():
    db = new_db("hotellist.sqlite")
    db.execute(
        "CREATE TABLE hotellist (seq INTEGER PRIMARY KEY, code TEXT, name_ko TEXT, name_en TEXT,"
        " loc_ko TEXT, loc_en TEXT, address_ko TEXT, address_en TEXT, dining TEXT, weding TEXT,"
        " latitude REAL, longitude REAL, detail_msg TEXT, tel TEXT)")
    db.executemany(
        "INSERT INTO hotellist (seq, code, name_ko, name_en, loc_ko, loc_en, address_ko, address_en,"
        " dining, weding, latitude, longitude, detail_msg, tel)"
        " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", HOTELS)
    db.commit()
    db.close()


def make_sns():
    db = new_db("sns_u8.sqlite")
    columns = ["HotelInitial"] + SNS_ORDER
    db.execute("CREATE TABLE sns_u8 (%s)" % ", ".join('"%s" TEXT' % c for c in columns))
    per_column = {"HotelInitial": SNS_TITLES}
    for index, (column, code) in enumerate(SNS_COLUMNS):
        per_column[column] = sns_values(column, code, index)
    rows = [tuple(per_column[c][r] for c in columns) for r in range(len(SNS_TITLES))]
    db.executemany("INSERT INTO sns_u8 VALUES (%s)" % ", ".join("?" * len(columns)), rows)
    db.commit()
    db.close()


def make_location_agree():
    db = new_db("location_agree.sqlite")
    db.execute("CREATE TABLE location_service (user_agree_yn INTEGER)")
    db.execute("INSERT INTO location_service (user_agree_yn) VALUES (?)", (0,))
    db.commit()
    db.close()


if __name__ == "__main__":
    os.makedirs(ASSETS, exist_ok=True)
    make_hotellist()
    make_sns()
    make_location_agree()
