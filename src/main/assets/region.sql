INSERT INTO Region (id, parent_id, name, pinyin, type, depth, adcode) VALUES (1, 0, '北京市', 'beijing', 1, 1, '110000');
INSERT INTO Region (id, parent_id, name, pinyin, type, depth, adcode) VALUES (2, 1, '北京市', 'beijing', 2, 1, '110100');
INSERT INTO Region (id, parent_id, name, pinyin, type, depth, adcode) VALUES (3, 0, '上海市', 'shanghai', 1, 1, '310000');
INSERT INTO Region (id, parent_id, name, pinyin, type, depth, adcode) VALUES (4, 3, '上海市', 'shanghai', 2, 1, '310100');
