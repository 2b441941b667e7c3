-- 本地数据库 mylao_db 的内容（洲、国家站、首页标签名称），打包为 res/raw/mylao_db，首次启动时拷贝为 databases/mylao_db.db。
-- 生成（在项目根目录执行）:
--   python3 -c "import os,sqlite3; p='src/main/res/raw/mylao_db'; os.path.exists(p) and os.remove(p); c=sqlite3.connect(p); c.executescript(open('src/main/db/mylao_db.sql',encoding='utf-8').read()); c.close()"
-- 表名 = 实体类全名（'.' 换成 '_'），列名 = 字段名。同一个 id 在每种语言下各有一行，所以主键是 (locale, id)。
-- 查询没有 ORDER BY：行按 id 顺序插入（主键索引也按 id 排序），洲的第 7 行是南极洲，标签按 首页、新闻、购物、阅读、应用 的顺序。
PRAGMA page_size = 1024;

CREATE TABLE com_garretra_country_vo_AreaItemVO (
	id INTEGER NOT NULL,
	name TEXT,
	locale TEXT NOT NULL,
	PRIMARY KEY (locale, id)
);

CREATE TABLE com_garretra_country_vo_CountryItemVO (
	id INTEGER NOT NULL,
	name TEXT,
	locale TEXT NOT NULL,
	continentid INTEGER,
	langCode TEXT NOT NULL,
	rank INTEGER,
	PRIMARY KEY (locale, id)
);

CREATE TABLE com_garretra_common_vo_IndicatorVO (
	id INTEGER NOT NULL,
	name TEXT,
	locale TEXT NOT NULL,
	PRIMARY KEY (locale, id)
);

INSERT INTO com_garretra_country_vo_AreaItemVO (id, name, locale) VALUES
	(1, '亚洲', 'zh_CN'), (2, '欧洲', 'zh_CN'), (3, '非洲', 'zh_CN'), (4, '北美洲', 'zh_CN'),
	(5, '南美洲', 'zh_CN'), (6, '大洋洲', 'zh_CN'), (7, '南极洲', 'zh_CN'),
	(1, '亞洲', 'zh_TW'), (2, '歐洲', 'zh_TW'), (3, '非洲', 'zh_TW'), (4, '北美洲', 'zh_TW'),
	(5, '南美洲', 'zh_TW'), (6, '大洋洲', 'zh_TW'), (7, '南極洲', 'zh_TW'),
	(1, 'Asia', 'en_US'), (2, 'Europe', 'en_US'), (3, 'Africa', 'en_US'), (4, 'North America', 'en_US'),
	(5, 'South America', 'en_US'), (6, 'Oceania', 'en_US'), (7, 'Antarctica', 'en_US');

-- 国家编号的第一位是洲的编号；110 中国，113 韩国，114 日本，122 新加坡，11071/11081/11082 台湾/香港/澳门，7 南极洲。
-- 另有各国本国语言下的名称一行（主页在该语言站下显示国家名）。
INSERT INTO com_garretra_country_vo_CountryItemVO (id, name, locale, continentid, langCode, rank) VALUES
	(7, '南极洲', 'zh_CN', 7, 'en_US', 1),
	(110, '中国', 'zh_CN', 1, 'zh_CN', 1), (113, '韩国', 'zh_CN', 1, 'ko_KR', 2), (114, '日本', 'zh_CN', 1, 'ja_JP', 3),
	(122, '新加坡', 'zh_CN', 1, 'zh_CN', 4), (201, '英国', 'zh_CN', 2, 'en_US', 1), (202, '德国', 'zh_CN', 2, 'de_DE', 2),
	(203, '法国', 'zh_CN', 2, 'fr_FR', 3), (301, '埃及', 'zh_CN', 3, 'ar_SA', 1), (401, '美国', 'zh_CN', 4, 'en_US', 1),
	(501, '巴西', 'zh_CN', 5, 'pt_PT', 1), (601, '澳大利亚', 'zh_CN', 6, 'en_US', 1),
	(11071, '台湾', 'zh_CN', 1, 'zh_TW', 5), (11081, '香港', 'zh_CN', 1, 'zh_TW', 6), (11082, '澳门', 'zh_CN', 1, 'zh_TW', 7),
	(7, '南極洲', 'zh_TW', 7, 'en_US', 1),
	(110, '中國', 'zh_TW', 1, 'zh_CN', 1), (113, '韓國', 'zh_TW', 1, 'ko_KR', 2), (114, '日本', 'zh_TW', 1, 'ja_JP', 3),
	(122, '新加坡', 'zh_TW', 1, 'zh_CN', 4), (201, '英國', 'zh_TW', 2, 'en_US', 1), (202, '德國', 'zh_TW', 2, 'de_DE', 2),
	(203, '法國', 'zh_TW', 2, 'fr_FR', 3), (301, '埃及', 'zh_TW', 3, 'ar_SA', 1), (401, '美國', 'zh_TW', 4, 'en_US', 1),
	(501, '巴西', 'zh_TW', 5, 'pt_PT', 1), (601, '澳大利亞', 'zh_TW', 6, 'en_US', 1),
	(11071, '台灣', 'zh_TW', 1, 'zh_TW', 5), (11081, '香港', 'zh_TW', 1, 'zh_TW', 6), (11082, '澳門', 'zh_TW', 1, 'zh_TW', 7),
	(7, 'Antarctica', 'en_US', 7, 'en_US', 1),
	(110, 'China', 'en_US', 1, 'zh_CN', 1), (113, 'South Korea', 'en_US', 1, 'ko_KR', 2), (114, 'Japan', 'en_US', 1, 'ja_JP', 3),
	(122, 'Singapore', 'en_US', 1, 'zh_CN', 4), (201, 'United Kingdom', 'en_US', 2, 'en_US', 1), (202, 'Germany', 'en_US', 2, 'de_DE', 2),
	(203, 'France', 'en_US', 2, 'fr_FR', 3), (301, 'Egypt', 'en_US', 3, 'ar_SA', 1), (401, 'United States', 'en_US', 4, 'en_US', 1),
	(501, 'Brazil', 'en_US', 5, 'pt_PT', 1), (601, 'Australia', 'en_US', 6, 'en_US', 1),
	(11071, 'Taiwan', 'en_US', 1, 'zh_TW', 5), (11081, 'Hong Kong', 'en_US', 1, 'zh_TW', 6), (11082, 'Macao', 'en_US', 1, 'zh_TW', 7),
	(113, '대한민국', 'ko_KR', 1, 'ko_KR', 2), (114, '日本', 'ja_JP', 1, 'ja_JP', 3), (202, 'Deutschland', 'de_DE', 2, 'de_DE', 2),
	(203, 'France', 'fr_FR', 2, 'fr_FR', 3), (301, 'مصر', 'ar_SA', 3, 'ar_SA', 1), (501, 'Brasil', 'pt_PT', 5, 'pt_PT', 1);

-- 每个语言站（R.array.languages_mark 的每一项）五个标签：1 首页，2 新闻，3 购物，4 阅读，5 应用。
INSERT INTO com_garretra_common_vo_IndicatorVO (id, name, locale) VALUES
	(1, '首页', 'zh_CN'), (2, '新闻', 'zh_CN'), (3, '购物', 'zh_CN'), (4, '阅读', 'zh_CN'), (5, '应用', 'zh_CN'),
	(1, '首頁', 'zh_TW'), (2, '新聞', 'zh_TW'), (3, '購物', 'zh_TW'), (4, '閱讀', 'zh_TW'), (5, '應用', 'zh_TW'),
	(1, 'Home', 'en_US'), (2, 'News', 'en_US'), (3, 'Shop', 'en_US'), (4, 'Read', 'en_US'), (5, 'Apps', 'en_US'),
	(1, 'ホーム', 'ja_JP'), (2, 'ニュース', 'ja_JP'), (3, 'ショップ', 'ja_JP'), (4, '読書', 'ja_JP'), (5, 'アプリ', 'ja_JP'),
	(1, '홈', 'ko_KR'), (2, '뉴스', 'ko_KR'), (3, '쇼핑', 'ko_KR'), (4, '읽기', 'ko_KR'), (5, '앱', 'ko_KR'),
	(1, 'Start', 'de_DE'), (2, 'Nachrichten', 'de_DE'), (3, 'Shop', 'de_DE'), (4, 'Lesen', 'de_DE'), (5, 'Apps', 'de_DE'),
	(1, 'Accueil', 'fr_FR'), (2, 'Actualités', 'fr_FR'), (3, 'Boutique', 'fr_FR'), (4, 'Lecture', 'fr_FR'), (5, 'Applis', 'fr_FR'),
	(1, 'Inicio', 'es_ES'), (2, 'Noticias', 'es_ES'), (3, 'Tienda', 'es_ES'), (4, 'Lectura', 'es_ES'), (5, 'Apps', 'es_ES'),
	(1, 'Home', 'it_IT'), (2, 'Notizie', 'it_IT'), (3, 'Negozio', 'it_IT'), (4, 'Lettura', 'it_IT'), (5, 'App', 'it_IT'),
	(1, 'Início', 'pt_PT'), (2, 'Notícias', 'pt_PT'), (3, 'Loja', 'pt_PT'), (4, 'Leitura', 'pt_PT'), (5, 'Apps', 'pt_PT'),
	(1, 'Главная', 'ru_RU'), (2, 'Новости', 'ru_RU'), (3, 'Магазин', 'ru_RU'), (4, 'Чтение', 'ru_RU'), (5, 'Приложения', 'ru_RU'),
	(1, 'الرئيسية', 'ar_SA'), (2, 'أخبار', 'ar_SA'), (3, 'تسوق', 'ar_SA'), (4, 'قراءة', 'ar_SA'), (5, 'تطبيقات', 'ar_SA'),
	(1, 'หน้าแรก', 'th_TH'), (2, 'ข่าว', 'th_TH'), (3, 'ช้อป', 'th_TH'), (4, 'อ่าน', 'th_TH'), (5, 'แอป', 'th_TH'),
	(1, 'Trang chủ', 'vi_VN'), (2, 'Tin tức', 'vi_VN'), (3, 'Mua sắm', 'vi_VN'), (4, 'Đọc', 'vi_VN'), (5, 'Ứng dụng', 'vi_VN'),
	(1, 'Beranda', 'in_ID'), (2, 'Berita', 'in_ID'), (3, 'Belanja', 'in_ID'), (4, 'Baca', 'in_ID'), (5, 'Aplikasi', 'in_ID'),
	(1, 'Utama', 'ms_MY'), (2, 'Berita', 'ms_MY'), (3, 'Beli-belah', 'ms_MY'), (4, 'Bacaan', 'ms_MY'), (5, 'Aplikasi', 'ms_MY');
